package strings;

import text.KeyBuilder;

/**
 * KeyBuilder under the name the status checks use.
 */
public final class StatusBuilder extends KeyBuilder {
}
