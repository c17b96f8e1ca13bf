// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaAction (not served here): plain, with only the members the app calls.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
