// Stand-in for the dortarix SMS handler's tracker (in.dortarix.hypersmshandler.Tracker), which no
// Maven registry serves.
package in.dortarix.hypersmshandler;

public interface Tracker {

    void trackAction(String subCategory, String level, String label, String key, Object value);

    void trackAndLogException(String tag, String category, String subCategory, String label,
                              String description, Throwable throwable);
}
