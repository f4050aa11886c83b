/*
 * Helpers shared by the screens. CreateToken derives the token each request carries.
 * disableEnableControls walks a view tree, and hideKeyboard closes the soft keyboard. uploadFile
 * works out a MIME type, gets a local file through fileOf, and posts it as a multipart request.
 * Every outcome of uploadFile, including a failure to read the image, is reported as a toast.
 */
package com.renvofen.pishkhan_v3.Class;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.renvofen.pishkhan_v3.WebService.ServiceApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utility {

    /**
     * The token is the SHA-256 of "deviceId:mobile" in 64 lowercase hex digits, so the same device
     * and number always give the same token. A null value counts as "" (ANDROID_ID can be null).
     */
    public String CreateToken(Context context, String deviceId, String mobile) {
        // Example: deviceId "abc" with a null mobile gives "abc:", which is then hashed as UTF-8
        // bytes.
        String value = (deviceId == null ? "" : deviceId) + ":" + (mobile == null ? "" : mobile);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger read the digest as positive. %064x pads with leading
            // zeros, so a digest that starts with zero bytes still gives 64 digits.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this branch is reached only if
            // that requirement is broken.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Enables or disables the group and every view inside it, nested groups included.
     */
    public void disableEnableControls(boolean enable, ViewGroup vg) {
        // The group itself is switched first, then each child; nested groups recurse, so the depth
        // of recursion equals the depth of nesting.
        vg.setEnabled(enable);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View that is not attached to any window supplies the token
        // passed below.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends the image at uri as the profile photo (Auth/UploadProfilePhoto) with profileId in the
     * ProfileID part. A file Uri is sent as it is; any other Uri is first copied through the
     * ContentResolver into a file in the cache folder. The outcome is shown as a toast.
     */
    public void uploadFile(Uri uri, final Context context, int profileId, String token) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        if (type == null) {
            type = "image/*";
        }
        File file;
        try {
            // A read failure stops here with a toast, before any request is built.
            file = fileOf(uri, context, type);
        } catch (IOException e) {
            Toast.makeText(context, "خطا در خواندن تصویر : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse(type), file));
        // The text parts go in the order of UploadProfilePhoto's parameters: the fixed
        // "ProfilePhoto", the photo part, profileId as decimal text, the token, and the fixed "1".
        new ServiceApi(context).metodsApi.UploadProfilePhoto(
                RequestBody.create(text, "ProfilePhoto"),
                filePart,
                RequestBody.create(text, "" + profileId),
                RequestBody.create(text, token),
                RequestBody.create(text, "1")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only the HTTP status is checked; the response body is not read.
                if (response.isSuccessful()) {
                    Toast.makeText(context, "تصویر پروفایل ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "خطا در ارسال تصویر کد : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(context, "خطا در ارتباط با سرور : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private File fileOf(Uri uri, Context context, String type) throws IOException {
        if ("file".equals(uri.getScheme())) {
            // A file Uri is used in place, without copying; its path is taken as it is.
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // The suffix comes from the MIME type, for example image/jpeg gives ".jpg". With no known
        // extension the suffix is null, and createTempFile then uses ".tmp".
        File file = File.createTempFile("upload", ext == null ? null : "." + ext, context.getCacheDir());
        // try-with-resources closes both streams, even when the copy throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null instead of throwing, so that case is turned into an
            // IOException for uploadFile to report.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
