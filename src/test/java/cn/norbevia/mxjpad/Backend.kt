package cn.norbevia.mxjpad

import stubs.backend.BackendStub

/** Starts the backend stand-in once per test JVM and points the app's HTTP clients at it. */
object Backend {
    val stub: BackendStub by lazy {
        BackendStub.start().also { System.setProperty("mxjpad.backend", it.baseUrl()) }
    }

    fun start(): BackendStub = stub
}
