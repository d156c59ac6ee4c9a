/*
 * Wraps a Listener: for either of two message types it clears the owner's initialized flag first,
 * then passes every message on unchanged to the delegate.
 */
package com.zx.sdk.core;

import com.zx.module.base.Listener;

import unnamed.StringDecoder;

public class MessageForwarder implements Listener{
    public final StatusReporter owner;
    public final Listener delegate;
    public MessageForwarder(StatusReporter owner, Listener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onMessage(String type, String msg) {
        if (type.equals(StringDecoder.decode("")) ||
                type.equals(StringDecoder.decode(""))) {
            owner.initialized.set(false);
        }
        delegate.onMessage(type, msg);
    }
}
