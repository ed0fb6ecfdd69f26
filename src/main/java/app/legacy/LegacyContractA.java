package app.legacy;

import contracts.BaseContractB;

/**
 * Adds no members; every method comes from BaseContractB.
 */
@Deprecated
public interface LegacyContractA extends BaseContractB {
}
