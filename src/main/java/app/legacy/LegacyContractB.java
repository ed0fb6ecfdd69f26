package app.legacy;

import contracts.BaseContractC;

/**
 * Adds no members; every method comes from BaseContractC.
 */
@Deprecated
public interface LegacyContractB extends BaseContractC {
}
