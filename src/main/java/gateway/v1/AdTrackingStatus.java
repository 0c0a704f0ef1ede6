package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class AdTrackingStatus extends GeneratedMessageLite<AdTrackingStatus, AdTrackingStatus.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final AdTrackingStatus defaultInstance;
    private static volatile Parser<AdTrackingStatus> parser;
    private boolean adTrackingLimited_;
    private boolean personalized_;

    public static final class Builder extends GeneratedMessageLite.Builder<AdTrackingStatus, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(AdTrackingStatus.defaultInstance);
        }

        public Builder setAdTrackingLimited(boolean value) {
            copyOnWrite();
            this.instance.setAdTrackingLimited(value);
            return this;
        }

        public Builder setPersonalized(boolean value) {
            copyOnWrite();
            this.instance.setPersonalized(value);
            return this;
        }

        public boolean getAdTrackingLimited() {
            return this.instance.getAdTrackingLimited();
        }

        public boolean getPersonalized() {
            return this.instance.getPersonalized();
        }
    }

    private AdTrackingStatus() {
    }

    static {
        defaultInstance = new AdTrackingStatus();
        GeneratedMessageLite.registerDefaultInstance(AdTrackingStatus.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdTrackingStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\u0007", new Object[]{"adTrackingLimited_", "personalized_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<AdTrackingStatus> parser2 = parser;
                if (parser2 == null) {
                    synchronized (AdTrackingStatus.class) {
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

    public static AdTrackingStatus getDefaultInstance() {
        return defaultInstance;
    }

    private void setAdTrackingLimited(boolean value) {
        this.adTrackingLimited_ = value;
    }

    private void setPersonalized(boolean value) {
        this.personalized_ = value;
    }

    public boolean getAdTrackingLimited() {
        return this.adTrackingLimited_;
    }

    public boolean getPersonalized() {
        return this.personalized_;
    }
}
