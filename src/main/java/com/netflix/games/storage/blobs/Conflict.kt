package com.netflix.games.storage.blobs

/** A conflict that a player blob's deletion reports. */
public class Conflict
