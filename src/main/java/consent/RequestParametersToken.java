package consent;

/**
 * Marks the {@link ConsentRequestParameters} constructor as reachable only through its builder.
 */
final class RequestParametersToken {
    private RequestParametersToken() {
    }
}
