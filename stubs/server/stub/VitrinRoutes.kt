package stub

import java.util.UUID

/** The showcase page (its images as whole addresses of this server) and the web panel's cookie. */
fun StubServer.vitrinRoutes() {
    route("GET", "rest/s1/vitrin") {
        fun Slide.whole() = copy(img = absolute(img))
        ok(state.vitrin.run { Showcase(banner?.whole(), slider.map { it.whole() }, rows.map { it.whole() }) })
    }
    route("GET", "rest/s1/panel/cookie") { ok(mapOf("cookie" to panelCookie(me()))) }
    // The web panel's page, for the user whose panel session the cookie holds.
    route("GET", "panel", open = true) {
        val user = state.users.firstOrNull { it.token != null && cookie.orEmpty().contains(panelCookie(it).ifEmpty { "-" }) }
        Html("<html><body dir=\"rtl\"><h3>${user?.let { "گزارش کارکرد ${it.firstName} ${it.lastName}" } ?: "ورود به پنل لازم است"}</h3></body></html>")
    }
}

/** The panel session of a user's login token; empty for a user with no panel account. */
fun StubServer.panelCookie(user: User): String =
    if (user.userCode in state.panelUsers) "panel_session=" + UUID.nameUUIDFromBytes(user.token!!.toByteArray()) else ""
