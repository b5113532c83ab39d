/*
 * Declares how to renew a file from a URL into a save location given a time span, and how to read
 * a stored file back as text; the constants name one bundle's URL and its paths.
 */
package in.dortarix.trident.core;

import androidx.annotation.Keep;

@Keep
public interface FileHelper {

    void renewFile(String fileUrl, String saveLocation, long timeSpan);

    String readFromFile(String location);

    static FileHelperCompanion Companion = FileHelperCompanion.instance;

    final class FileHelperCompanion {
        static final FileHelperCompanion instance = new FileHelperCompanion();

        private FileHelperCompanion() {
        }
    }

    String FILE_URL = "https://assets.example/hyper/bundles/app/trident/v1-index_bundle.zip";
    String FILE_SAVE_LOCATION = "trident/v1-index_bundle.zip";
    String FILE_READ_LOCATION = "trident/v1-index_bundle.jsa";
}
