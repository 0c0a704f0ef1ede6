/*
 * Read-only view of request targeting: keywords, test mode, the child-directed tag, and the
 * deprecated birthday, gender and family flags.
 */
package app.mediation;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface MediationAdRequest {


    @Deprecated
    Date getBirthday();


    @Deprecated
    int getGender();

    Set<String> getKeywords();

    boolean isTesting();

    int getTagForChildDirectedTreatment();

    @Deprecated
    boolean isDesignedForFamilies();
}
