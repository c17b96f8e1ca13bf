package feedback

import javax.mail.Authenticator
import javax.mail.PasswordAuthentication

/** Gives the SMTP session the sending account's user name and password. */
class PasswordAuthenticator(
    private val userName: String,
    private val password: String,
    private val kind: Int
) : Authenticator() {
    override fun getPasswordAuthentication(): PasswordAuthentication = PasswordAuthentication(userName, password)
}
