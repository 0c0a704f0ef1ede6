package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ErrorEvent extends GeneratedMessageLite<ErrorEvent, ErrorEvent.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ErrorEvent defaultInstance;
    private static volatile Parser<ErrorEvent> parser;
    private int errorType_;
    private String message_;

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorEvent, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ErrorEvent.defaultInstance);
        }

        public Builder setErrorType(OperativeEventRequestOuterClass.OperativeEventErrorType value) {
            copyOnWrite();
            this.instance.setErrorType(value);
            return this;
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            this.instance.setMessage(value);
            return this;
        }
    }

    private ErrorEvent() {
        this.errorType_ = 0;
        this.message_ = "";
    }

    static {
        defaultInstance = new ErrorEvent();
        GeneratedMessageLite.registerDefaultInstance(ErrorEvent.class, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", new Object[]{"errorType_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<ErrorEvent> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ErrorEvent.class) {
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

    public static Builder newBuilder() {
        return defaultInstance.createBuilder();
    }

    private void setErrorType(OperativeEventRequestOuterClass.OperativeEventErrorType value) {
        this.errorType_ = value.getNumber();
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }
}
