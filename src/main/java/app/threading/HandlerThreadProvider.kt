package app.threading

/** Provides the thread that captures run on. */
interface HandlerThreadProvider
