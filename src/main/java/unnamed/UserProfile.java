/*
 * Local user profile filled from either of two server models. AuthModel supplies uid, contact
 * data, avatar, verification flags, names and subscription data. UserInfoModel supplies names,
 * contact data, username, avatar and verification flags, and leaves uid and the subscription
 * fields at their defaults. isValid then decides whether the profile holds an identity by checking
 * for a non-empty uid or phone.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

/**
 * User Profile
 */
public class UserProfile {

    private String username;
    private String firstName;
    private String lastName;
    private String fullName;
    private String phone;
    private String email;
    private String avatar;
    private String uid;
    /**
     * offerId and subscriptionActive are filled from subscription info only when AuthModel has it;
     * otherwise they keep 0 and false unless set later.
     */
    private int offerId;
    private boolean hasSubscription;
    private boolean subscriptionActive;
    private boolean emailVerified;
    private boolean phoneVerified;

    /**
     * Empty profile in which every field is null, 0 or false, so isValid returns false.
     */
    public UserProfile() {
    }

    /**
     * Fills profile from AuthModel object
     */
    public UserProfile(AuthModel model) {
        // The username is taken from the phone, so for this source username and phone are equal.
        setUsername(model.getPhone());
        setEmail(model.getEmail());
        setAvatar(model.getAvatar());
        setPhone(model.getPhone());
        setUid(model.getUid());
        setEmailVerified(model.is_email_verified());
        setPhoneVerified(model.is_phone_verified());
        // An exception from the name getters only skips this step; the fields set above remain. A
        // null part appears as the text "null" in the full name, e.g. first name "A" with a null
        // last name gives "A null".
        try {
            setFirstName(model.getFirst_name());
            setLastName(model.getLast_name());
            setFullName(model.getFirst_name()+" "+model.getLast_name());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // hasSubscription mirrors whether subscription info is present; when it is, getOffer must
        // not return null, or the NullPointerException escapes the constructor.
        if (model.getSubscription_info() != null) {
            hasSubscription = true;
            setOfferId(model.getSubscription_info().getOffer().getOffer_code());
            setSubscriptionActive(model.getSubscription_info().is_active());
        } else {
            hasSubscription = false;
        }
    }

    /**
     * uid stays null for this source, so isValid depends only on the mobile number.
     */
    public UserProfile(UserInfoModel model) {
        setFirstName(model.getFirst_name());
        setLastName(model.getLast_name());
        setEmail(model.getEmail());
        setPhone(model.getMob_number());
        setUsername(model.getUsername());
        // The full name is the first and last names joined by one space, e.g. "A" and "B" give "A
        // B".
        setFullName(model.getFirst_name() + " " + model.getLast_name());
        setAvatar(model.getImage_path_absolute());
        setEmailVerified(model.is_email_verified());
        setPhoneVerified(model.is_phone_verified());
    }

    public String getUid() {
        return uid;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getPhone() {
        return phone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSubscriptionActive(boolean subscriptionActive) {
        this.subscriptionActive = subscriptionActive;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getOfferId() {
        return offerId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isSubscriptionActive() {
        return subscriptionActive;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean hasSubscription() {
        return hasSubscription;
    }

    /**
     * A profile filled from a server reply carries a uid (AuthModel) or a phone (both
     * constructors); the empty and "Unknown User" defaults of AppManager.getProfile carry neither.
     * Callers log out a logged-in user whose profile is not valid.
     */
    public boolean isValid() {
        // E.g. a null uid with phone "abc" is valid, while an empty uid with an empty or null
        // phone is not.
        return (uid != null && !uid.equals("")) || (phone != null && !phone.equals(""));
    }
}
