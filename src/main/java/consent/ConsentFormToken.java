package consent;

/**
 * Marks the {@link ConsentForm} constructor as reachable only through its builder.
 */
final class ConsentFormToken {
    private ConsentFormToken() {
    }
}
