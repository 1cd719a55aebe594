/*
 * Serves user info, avatar uploads kept in state.uploads, and version checks. atLeast compares
 * dotted versions part by part, reading a non-numeric part as 0, so 1.10 passes a minimum of 1.9.
 */
package stub

import com.google.gson.annotations.SerializedName

/** The drawer's routes: user info, avatar upload (served back at files/avatar_<user code>), version check, changes. */
fun StubServer.drawerRoutes() {
    class UserInfo(
        val avatar: String,
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        @SerializedName("is_majma_user") val isMajmaUser: String,
    )
    class Update(
        @SerializedName("new_version") val newVersion: String,
        @SerializedName("current_version_is_valid") val currentVersionIsValid: String,
        val link: String,
    )

    fun version(v: String) = v.split(".").map { it.toIntOrNull() ?: 0 }
    fun atLeast(v: String, min: String) = version(v).zip(version(min)).firstOrNull { it.first != it.second }.let { it == null || it.first > it.second }

    route("GET", "rest/s1/user/info") {
        val profile = state.profiles[me().userCode] ?: throw HttpError(404, "کاربر یافت نشد")
        ok(UserInfo(absolute(profile.avatar.ifEmpty { null }).orEmpty(), me().firstName, me().lastName, profile.isMajmaUser))
    }
    route("POST", "rest/s1/user/avatar") {
        if (need("user_code") != me().userCode) throw HttpError(403, "دسترسی ندارید")
        val image = files["files[]"]?.takeIf { it.isNotEmpty() } ?: throw HttpError(400, "تصویر لازم است")
        val name = "avatar_${me().userCode}"
        state.uploads[name] = image
        state.profiles[me().userCode]?.avatar = "files/$name"
        ok(absolute("files/$name"))
    }
    for (user in state.users) {
        val name = "avatar_${user.userCode}"
        route("GET", "files/$name", open = true) { state.uploads[name] ?: throw HttpError(404, "فایل یافت نشد") }
    }
    route("GET", "rest/s1/app/version") {
        val app = state.appVersion
        ok(Update(app.newVersion, if (atLeast(need("current_version"), app.minVersion)) "1" else "0", app.link))
    }
    route("GET", "rest/s1/app/changes") {
        val current = need("current_version")
        ok(state.changes.filter { it.version == current })
    }
}
