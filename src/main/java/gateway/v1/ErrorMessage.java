package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ErrorMessage extends GeneratedMessageLite<ErrorMessage, ErrorMessage.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final ErrorMessage defaultInstance;
    private static volatile Parser<ErrorMessage> parser;
    private String errorText_;

    private ErrorMessage() {
        this.errorText_ = "";
    }

    static {
        defaultInstance = new ErrorMessage();
        GeneratedMessageLite.registerDefaultInstance(ErrorMessage.class, defaultInstance);
    }

    public static ErrorMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static Builder newBuilder() {
        return defaultInstance.createBuilder();
    }

    public String getErrorText() {
        return this.errorText_;
    }

    private void setErrorText(String value) {
        value.getClass();
        this.errorText_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"errorText_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<ErrorMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ErrorMessage.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ErrorMessage, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(ErrorMessage.defaultInstance);
        }

        public Builder setErrorText(String value) {
            copyOnWrite();
            this.instance.setErrorText(value);
            return this;
        }
    }
}
