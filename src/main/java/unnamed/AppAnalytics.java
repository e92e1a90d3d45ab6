/*
 * Logs one custom analytics event marking an app launch, tagged with a fixed "no-campaign"
 * campaign attribute.
 */
package unnamed;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AppAnalytics {
    public static void logAppOpened(){
        Answers.getInstance().logCustom(new CustomEvent("Application Opened").putCustomAttribute("Campaign name" , "no-campaign"));
    }
}
