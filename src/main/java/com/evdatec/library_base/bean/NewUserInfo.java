/*
 * Holds the signed-in user's profile as plain properties, each with a getter and a setter. The
 * shared instance is created on the first call to getInstance() through the nested holder class,
 * whose initialisation the JVM runs once, so it is thread-safe. Objects made with the public
 * constructor are separate from it. Nothing here synchronises reads and writes of the fields, and
 * the setters change only the object they are called on.
 */
package com.evdatec.library_base.bean;

/**
 * The signed-in user. The server's user JSON is parsed into a new instance (fastjson needs the
 * public no-argument constructor and the setters), and HelpUtil.saveUserInfo copies it into the
 * shared instance from getInstance().
 */
public class NewUserInfo {

    /**
     * Loaded only when getInstance() is first called, so INSTANCE is built lazily and exactly
     * once.
     */
    private static class Holder {
        private static final NewUserInfo INSTANCE = new NewUserInfo();
    }

    public static NewUserInfo getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each call makes an independent object; reading from getInstance() shows only what has been
     * copied into the shared one.
     */
    public NewUserInfo() {
    }

    /** User id. */
    private String userId;
    /** Sign-in token; almost every request carries it. */
    private String token;
    /** Student or staff number. */
    private String account;
    /** Name shown in the app. */
    private String username;
    /** Real name. */
    private String fullname;
    /** Role: 0 none chosen yet, 1 teacher, 2 student; any other value is treated as admin. */
    private int type;
    /** Whether a role has been chosen. */
    private boolean hasRole;
    /**
     * Stored as the server sends it; nothing here interprets these values.
     */
    private int firstLogin;
    private int isRegistered;
    private int status;
    /** 0 when no password is set. */
    private int hasPassword;
    private String password;
    private String passSalt;
    private String phoneNumber;
    /** Server path of the avatar file. */
    private String avatar;
    /** Full URL of the avatar. */
    private String avatarUrl;
    private String schoolId;
    private String schoolName;
    private String schoolcode;
    /** Invitation code of the certified school, empty when not certified. */
    private String invitationCode;
    /** The other role the account holds; null when there is none. */
    private NewAclRole aclRole;
    /**
     * A plain string kept apart from the aclRole object; setting one does not change the other.
     */
    private String acl;
    private String source;
    private String uuid;
    private String wxNickname;
    private String wxUnionId;
    private String wxPublicAccountOpenId;
    private String createAt;
    private String createBy;
    private String updatedAt;
    private String updatedBy;

    public String getUserId() {
        return userId;
    }

    /**
     * Like every setter here, this changes only this object; on a freshly parsed copy the value
     * reaches getInstance() only once it is copied over.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The is-prefix follows the JavaBean rule for booleans, so the bean property name stays
     * "hasRole".
     */
    public boolean isHasRole() {
        return hasRole;
    }

    public void setHasRole(boolean hasRole) {
        this.hasRole = hasRole;
    }

    public int getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(int firstLogin) {
        this.firstLogin = firstLogin;
    }

    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassSalt() {
        return passSalt;
    }

    public void setPassSalt(String passSalt) {
        this.passSalt = passSalt;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * avatar and avatarUrl are set separately; changing one never updates the other.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolcode() {
        return schoolcode;
    }

    public void setSchoolcode(String schoolcode) {
        this.schoolcode = schoolcode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    /**
     * Null when the account has no other role, so callers check before reading getName.
     */
    public NewAclRole getAclRole() {
        return aclRole;
    }

    /**
     * When parsing, the nested JSON object is built into a NewAclRole through its own setName.
     */
    public void setAclRole(NewAclRole aclRole) {
        this.aclRole = aclRole;
    }

    public String getAcl() {
        return acl;
    }

    public void setAcl(String acl) {
        this.acl = acl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getWxPublicAccountOpenId() {
        return wxPublicAccountOpenId;
    }

    public void setWxPublicAccountOpenId(String wxPublicAccountOpenId) {
        this.wxPublicAccountOpenId = wxPublicAccountOpenId;
    }

    /**
     * Kept as the text the server sent; no date parsing happens here, and the same holds for
     * updatedAt.
     */
    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }
}
