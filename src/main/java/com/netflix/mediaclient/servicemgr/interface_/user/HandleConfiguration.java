package com.netflix.mediaclient.servicemgr.interface_.user;

/** A profile's rules for its player handle. */
public interface HandleConfiguration {
    boolean isHandleRequired();
}
