package stub

/** Login: a fresh 4-digit code per request, kept per mobile number in state.codes; the right code gives a token. */
fun StubServer.loginRoutes() {
    route("POST", "rest/s1/login/code", open = true) {
        val mobile = need("mobile")
        if (state.users.none { it.mobile == mobile }) throw HttpError(404, "این شماره همراه ثبت نشده است")
        state.codes[mobile] = (1000..9999).random().toString().also { println("login code for $mobile: $it") }
        ok(null, "کد تایید ارسال شد")
    }
    route("POST", "rest/s1/login/confirm", open = true) {
        need("client_id")
        val mobile = need("mobile")
        val user = state.users.firstOrNull { it.mobile == mobile } ?: throw HttpError(404, "این شماره همراه ثبت نشده است")
        if (state.codes[mobile] != need("code")) throw HttpError(400, "کد تایید اشتباه است")
        state.codes.remove(mobile)
        user.token = "token-${user.userCode}-" + java.util.UUID.randomUUID()
        ok(userAnswer(user))
    }
    route("GET", "rest/s1/user") { ok(userAnswer(me())) }
}

/** The fields of the app's User. */
private fun userAnswer(user: User) =
    mapOf("user_code" to user.userCode, "access_token" to user.token, "mobile" to user.mobile, "sex" to user.sex)
