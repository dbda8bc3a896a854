package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;

public final class DataUriCache {
    public static String cacheDataUri(String input) {
        if (input == null || StringUtils.isBlank(input) || !StringAffixes.startsWith(input, "data:image/", false)) {
            return input;
        }

        try {
            // Splits at the first comma only, so commas inside the payload stay in the second
            // part; with no comma there is a single part and the method returns null.
            List parts = StringUtils.split(input, new String[]{","}, 2, 2);
            if (parts.size() != 2) {
                return null;
            }

            String header = (String) parts.get(0);
            String base64 = (String) parts.get(1);

            // Takes the subtype between "data:image/" and the first ";", e.g.
            // "data:image/jpeg;base64" gives "jpeg", which becomes "jpg"; "svg+xml" becomes "svg".
            String mimePart = StringUtils.substringBefore(
                    StringUtils.substringAfter(header, "data:image/", header), ";").toLowerCase(Locale.ROOT);

            String ext = mimePart;
            if (mimePart.equals("jpeg")) {
                ext = "jpg";
            } else if (mimePart.equals("svg+xml")) {
                ext = "svg";
            }

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte hashBytes[] = digest.digest(base64.getBytes(CharsetHolder.CHARSET));
            StringBuilder sb = new StringBuilder();
            sb.append("");

            int i = 0;
            for (byte b : hashBytes) {
                if (++i > 1) {
                    sb.append("");
                }
                // Each digest byte is masked to 0–255 and printed as two lowercase hex digits, so
                // the 32-byte SHA-256 gives a 64-character name.
                sb.append(String.format("%02x", Arrays.copyOf(new Object[]{b & 0xff}, 1)));
            }
            sb.append("");
            String hash = sb.toString();

            String fileName = hash + "." + ext;
            File dir = new File(App.appContext.getCacheDir(), "imgepg");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outFile = new File(dir, fileName);

            // Reuses an existing non-empty file without decoding again; an empty file is written
            // over.
            if (outFile.exists() && outFile.length() > 0) {
                return "file://" + outFile.getAbsolutePath();
            }

            byte[] imageBytes;
            try {
                imageBytes = Base64.decode(base64, 0);
            } catch (Exception decodeError) {
                return null;
            }

            if (imageBytes.length == 0) {
                return null;
            }

            // If write throws, the stream is closed with the error attached and the error is
            // rethrown; the outer catch logs it and returns null.
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                fos.write(imageBytes);
            } catch (Throwable th) {
                Closeables.closeSuppressed(fos, th);
                throw th;
            }
            fos.close();
            return "file://" + outFile.getAbsolutePath();
        } catch (Exception e) {
            Clock.log(e, null);
            return null;
        }
    }
}
