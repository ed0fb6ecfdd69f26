/*
 * Enum of three constants, with ordinals 0, 1 and 2 in declaration order.
 */
package versioning;

public enum VersionType {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION
}
