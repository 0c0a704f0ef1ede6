package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

// The message OptionsDsl builds: repeated string options = 1. Written by hand because the DSL adds untyped values.
public final class Options extends GeneratedMessageLite<Options, Options.Builder> implements com.google.protobuf.MessageLiteOrBuilder {
    private static final Options defaultInstance;
    private static volatile Parser<Options> parser;
    private Internal.ProtobufList<String> options_ = GeneratedMessageLite.emptyProtobufList();

    private Options() {
    }

    static {
        defaultInstance = new Options();
        GeneratedMessageLite.registerDefaultInstance(Options.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return defaultInstance.createBuilder();
    }

    private void addAllOptions(Iterable<?> values) {
        if (!options_.isModifiable()) {
            options_ = GeneratedMessageLite.mutableCopy(options_);
        }
        for (Object value : values) {
            options_.add((String) value);
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Options();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(defaultInstance, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"options_"});
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                Parser<Options> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Options.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<Options, Builder> implements com.google.protobuf.MessageLiteOrBuilder {
        private Builder() {
            super(Options.defaultInstance);
        }

        public Builder addAllOptions(Iterable<?> values) {
            copyOnWrite();
            this.instance.addAllOptions(values);
            return this;
        }

        public List<String> getOptionsList() {
            return Collections.unmodifiableList(this.instance.options_);
        }
    }
}
