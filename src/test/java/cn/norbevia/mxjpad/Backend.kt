package cn.norbevia.mxjpad

import stubs.backend.BackendStub

/**
 * Starts the backend stand-in once per Robolectric sandbox and points the app's HTTP clients at it on every
 * call: a test in native graphics mode runs in a sandbox (class loader) of its own, with a stand-in of its own.
 */
object Backend {
    private val stub: BackendStub by lazy { BackendStub.start() }

    fun start(): BackendStub = stub.also { System.setProperty("mxjpad.backend", it.baseUrl()) }
}
