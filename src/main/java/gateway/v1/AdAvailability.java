package gateway.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AdAvailability extends GeneratedMessageLite<AdAvailability, AdAvailability.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AdAvailability defaultInstance;
    private static volatile Parser<AdAvailability> parser;
    private ByteString interstitial_;
    private ByteString rewarded_;

    public static final class Builder extends GeneratedMessageLite.Builder<AdAvailability, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(AdAvailability.defaultInstance);
        }
    }

    private AdAvailability() {
        ByteString byteString = ByteString.EMPTY;
        this.rewarded_ = byteString;
        this.interstitial_ = byteString;
    }

    static {
        defaultInstance = new AdAvailability();
        GeneratedMessageLite.registerDefaultInstance(AdAvailability.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdAvailability();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", new Object[]{"rewarded_", "interstitial_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<AdAvailability> parser2 = parser;
                if (parser2 == null) {
                    synchronized (AdAvailability.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceBasedParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
