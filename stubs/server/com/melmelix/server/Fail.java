package com.melmelix.server;

/**
 * A business failure a handler answers: the envelope gets ret and the message as msg.
 */
public class Fail extends RuntimeException {

    public final int ret;

    public Fail(String message) {
        this(400, message);
    }

    public Fail(int ret, String message) {
        super(message);
        this.ret = ret;
    }
}
