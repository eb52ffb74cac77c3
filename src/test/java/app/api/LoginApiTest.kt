package app.api

import cn.norbevia.mxjpad.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The API layer's login calls, through the app's request classes and HTTP clients, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginApiTest {
    @Test
    fun passwordLoginIssuesATokenAndRefusesAWrongPassword() {
        val store = Backend.start().store
        store.addUser("13800000001", "店长", "secret1")

        val ok = ApiClient.login("13800000001", "secret1")
        assertTrue(ok.error, ok.success)
        assertEquals("13800000001", ok.data!!.user.phone)
        assertEquals("13800000001", store.tokens[ok.data!!.token])

        val wrong = ApiClient.login("13800000001", "nope")
        assertFalse(wrong.success)
        assertTrue(wrong.error!!.isNotEmpty())
        assertEquals(null, wrong.data)
    }
}
