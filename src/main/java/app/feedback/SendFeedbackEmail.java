/*
 * A coroutine body builds one feedback email, sends it over SMTP and turns the outcome into a
 * result value from FeedbackViewModel. create copies the captured sender, password, recipients,
 * subject, body and view model into a fresh instance that holds the scope, and invoke runs that
 * instance at once. invokeSuspend then does all the work in one step and never suspends. The SMTP
 * host and port come from the app's preferences and the attachments from the view model's image
 * list. Any failure of the whole send is caught and handed to sendFailed instead of being thrown.
 */
package app.feedback;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.net.Uri;
import android.util.Log;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import feedback.PasswordAuthenticator;
import app.ui.dialog.PreferenceStore;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.util.ByteArrayDataSource;

public final class SendFeedbackEmail extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Preference keys (app_shared_preference) of the SMTP server that the feedback mail goes to. */
    public static final String KEY_SMTP_HOST = "feedback_smtp_host";
    public static final String KEY_SMTP_PORT = "feedback_smtp_port";

    /**
     * create sets this to the scope value, and invokeSuspend reads it back at its start.
     */
    public Object result;
    public final String senderAddress;
    /**
     * The password is used only by the authenticator given to the mail session.
     */
    public final String password;
    /**
     * One string of addresses, parsed as a comma-separated list when the message is built.
     */
    public final String recipients;
    public final String subject;
    public final FeedbackViewModel viewModel;
    public final String body;

    public SendFeedbackEmail(String senderAddress, String password, String recipients, String subject, FeedbackViewModel viewModel, String body, Continuation completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.senderAddress = senderAddress;
        this.password = password;
        this.recipients = recipients;
        this.subject = subject;
        this.viewModel = viewModel;
        this.body = body;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        SendFeedbackEmail newContinuation = new SendFeedbackEmail(senderAddress, password, recipients, subject, viewModel, body, completion);
        newContinuation.result = result;
        return newContinuation;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Each invoke works on a new instance, so no two runs share an instance or its result
        // field.
        return ((SendFeedbackEmail) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        Object resultValue;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, this rethrows it before any mail work starts.
        ResultKt.throwOnFailure(resumeValue);
        CoroutineScope scope = (CoroutineScope) this.result;
        String senderAddress = this.senderAddress;
        String password = this.password;
        String recipients = this.recipients;
        String subject = this.subject;
        FeedbackViewModel viewModel = this.viewModel;
        String body = this.body;
        try {
            Properties properties = new Properties();
            // Login is required, and STARTTLS is used when the server offers it.
            properties.put("mail.smtp.auth", "true");
            properties.put("mail.smtp.starttls.enable", "true");
            // The server is the one the preferences name; the literals are the defaults.
            PreferenceStore preferences = new PreferenceStore(viewModel.getApplication());
            properties.put("mail.smtp.host", preferences.getPreference("smtp.gmail.com", KEY_SMTP_HOST));
            properties.put("mail.smtp.port", preferences.getPreference("587", KEY_SMTP_PORT));
            // Both limits are in milliseconds, so connecting or waiting on a read gives up after
            // ten seconds, which ends in sendFailed.
            properties.put("mail.smtp.connectiontimeout", "10000");
            properties.put("mail.smtp.timeout", "10000");
            // This allows UTF-8 in headers such as the subject and address names.
            properties.put("mail.mime.allowutf8", "true");
            // Each send gets its own session, and the authenticator supplies the sender address
            // and password when the server asks for login.
            Session session = Session.getInstance(properties, new PasswordAuthenticator(senderAddress, password, 1));
            MimeMessage mailMessage = new MimeMessage(session);
            mailMessage.setFrom(new InternetAddress(senderAddress, "Feedback Sender"));
            // A malformed address throws AddressException here, and the outer catch turns it into
            // sendFailed, so no mail is sent.
            mailMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
            // Replies go to the sender address without the display name.
            mailMessage.setReplyTo(new InternetAddress[]{new InternetAddress(senderAddress)});
            Charset charset = Charsets.UTF_8;
            mailMessage.setSubject(subject, charset.name());
            // The text part goes first, then one attachment part for each image that can be read.
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart textPart = new MimeBodyPart();
            textPart.setText(body, charset.name());
            multipart.addBodyPart(textPart);
            // A null image list sends the text alone.
            List list = (List) viewModel.getImages().getValue();
            if (list != null) {
                for (String imagePath : (List<String>) list) {
                    try {
                        MimeBodyPart imagePart = new MimeBodyPart();
                        // The prefix test is case-sensitive: content URIs go through the content
                        // resolver, and anything else is treated as a file path.
                        if (StringsKt.startsWith(imagePath, "content://", false)) {
                            Uri contentUri = Uri.parse(imagePath);
                            InputStream inputStream = viewModel.getApplication().getContentResolver().openInputStream(contentUri);
                            // A null stream skips the image without logging.
                            if (inputStream != null) {
                                ByteArrayDataSource byteArrayDataSource;
                                try {
                                    // The whole stream is read into memory, and the finally block
                                    // closes it even if reading fails.
                                    byteArrayDataSource = new ByteArrayDataSource(inputStream, "image/*");
                                } finally {
                                    inputStream.close();
                                }
                                imagePart.setDataHandler(new DataHandler(byteArrayDataSource));
                                // Every content image is named image_<millis>.jpg, so two images
                                // read in the same millisecond get the same name.
                                imagePart.setFileName("image_" + System.currentTimeMillis() + ".jpg");
                                imagePart.setDisposition("attachment");
                                multipart.addBodyPart(imagePart);
                            }
                        } else {
                            File imageFile = new File(imagePath);
                            // Paths that do not exist are skipped without a log entry.
                            if (imageFile.exists()) {
                                FileDataSource fileDataSource = new FileDataSource(imageFile);
                                imagePart.setDataHandler(new DataHandler(fileDataSource));
                                // The file name is MIME-encoded so that non-ASCII names survive in
                                // the header.
                                imagePart.setFileName(MimeUtility.encodeText(imageFile.getName(), Charsets.UTF_8.name(), null));
                                imagePart.setDisposition("attachment");
                                multipart.addBodyPart(imagePart);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("TAG", "sendFeedback: " + e);
                    }
                }
            }
            // Content is set only after every part has been added, so each readable image is
            // included.
            mailMessage.setContent(multipart);
            // This one blocking call connects, authenticates, sends and closes, and any
            // MessagingException goes to sendFailed.
            Transport.send(mailMessage);
            resultValue = FeedbackViewModel.sendSucceeded();
        } catch (Throwable e2) {
            resultValue = FeedbackViewModel.sendFailed(e2);
        }
        // The value returned is always a result and never the suspension marker, so the coroutine
        // completes here.
        return resultValue;
    }
}
