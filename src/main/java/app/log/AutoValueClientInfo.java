/*
 * Holds a client type and optional Android client details as a value, with equals and hashCode
 * based on both fields, plus a mutable builder that collects the two fields and creates an
 * instance from them. Neither field is checked for null.
 */
package app.log;

public final class AutoValueClientInfo extends ClientInfo {
    public final ClientType clientType;

    public final AndroidClientInfo androidClientInfo;

    public AutoValueClientInfo(
            ClientType clientType,
            AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public ClientType getClientType() {
        return clientType;
    }

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public String toString() {
        return "ClientInfo{"
                + "clientType=" + clientType
                + ", "
                + "androidClientInfo=" + androidClientInfo
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ClientInfo is accepted, not only this class, and the other side is read through its
        // getters, so a different ClientInfo subclass with equal values compares equal.
        if (o instanceof ClientInfo) {
            ClientInfo that = (ClientInfo) o;
            // Either field may be null: two nulls match, and a null on only one side makes the
            // result false.
            return (this.clientType == null ? that.getClientType() == null : this.clientType.equals(that.getClientType()))
                    && (this.androidClientInfo == null ? that.getAndroidClientInfo() == null : this.androidClientInfo.equals(that.getAndroidClientInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with a null
        // field adding 0; with both fields null the result is 1000003 * 1000003 after int overflow
        // wraps it.
        h$ *= 1000003;
        h$ ^= (clientType == null) ? 0 : clientType.hashCode();
        h$ *= 1000003;
        h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
        return h$;
    }

    /**
     * The setters store values without checks and return the builder for chaining. An unset field
     * stays null in the built instance, and each build call creates a new instance from the
     * current values.
     */
    public static final class AutoValueClientInfoBuilder extends ClientInfoBuilder {
        public ClientType clientType;
        public AndroidClientInfo androidClientInfo;

        @Override
        public ClientInfoBuilder setClientType(ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public ClientInfoBuilder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public ClientInfo build() {
            return new AutoValueClientInfo(
                    clientType,
                    androidClientInfo);
        }
    }

}
