/*
 * A fluent builder that collects sixteen header values and hands them, in a fixed order, to the
 * SocialEventType constructor in build. Each setter stores one value and returns the same builder,
 * so calls can be chained in any order before build. Nothing is checked or copied on the way, so
 * unset object fields reach the constructor as null and count as 0. toString walks the same fields
 * between static labels that initLabels fills when the class loads.
 */
package app.encode;

import g4.KeyData;

import java.util.Arrays;

import s4.MslHeaderListener;

public class MessageHeaderBuilder
{
    /**
     * Separator labels used only by toString; initLabels assigns all of them during class
     * initialization.
     */
    static String labelJ;
    static String labelN;
    static String labelG;
    static String labelI;
    static String labelEnd;
    static String labelF;
    static String labelA;
    static String labelC;
    static String labelK;
    static String labelO;
    static String labelB;
    static String labelD;
    static String labelL;
    static String labelE;
    static String labelH;

    static {
        initLabels(false);
    }

    /**
     * The Boolean flags may be null, meaning not set, and are passed to build as they are.
     */
    private Boolean flagA;

    private Boolean flagB;

    private Boolean flagC;

    private String data;

    private MslHeaderListener entityAuth;

    private u4.UserAuth userIdentity;

    /**
     * The array reference is stored as given, so later changes by the caller show up in what build
     * passes on.
     */
    private byte[] rawBytes;

    private String token;

    private KeyData keyData;

    private Boolean flagJ;

    private Boolean flagK;

    private Boolean flagL;

    /**
     * flagM and flagO are primitives, so they default to false when never set.
     */
    private boolean flagM;

    private devicestore.KeyRequestSpec keyRequest;

    private boolean flagO;

    private int count;

    /**
     * Argument order must match the SocialEventType constructor exactly, since many neighbouring
     * parameters share the Boolean type and a swap would still compile.
     */
    public SocialEventType build() {
        return new SocialEventType(this.flagA, this.flagB, this.flagC, this.data, this.entityAuth, this.userIdentity, this.rawBytes, this.token, this.keyData, this.flagJ, this.flagK, this.flagL, this.flagM, this.keyRequest, this.flagO, this.count);
    }

    /**
     * count defaults to 0 and is passed to build and toString unchanged, with no range check.
     */
    public MessageHeaderBuilder setCount(final int count) {
        this.count = count;
        return this;
    }

    /**
     * true repeats the assignments a second time; the result is the same as one pass.
     */
    public static void initLabels(final boolean twice) {
        if (twice) {
            initLabels(false);
        }
        labelJ = SocialEventType.decode("");
        labelN = SocialEventType.decode("");
        labelG = SocialEventType.decode("");
        labelI = SocialEventType.decode("");
        labelEnd = SocialEventType.decode("");
        labelF = SocialEventType.decode("");
        labelA = SocialEventType.decode("");
        labelC = SocialEventType.decode("");
        labelK = SocialEventType.decode("");
        labelO = SocialEventType.decode("");
        labelB = SocialEventType.decode("");
        labelD = SocialEventType.decode("");
        labelL = SocialEventType.decode("");
        labelE = SocialEventType.decode("");
        labelH = SocialEventType.decode("");
    }

    public MessageHeaderBuilder setEntityAuth(final MslHeaderListener entityAuth) {
        this.entityAuth = entityAuth;
        return this;
    }

    public MessageHeaderBuilder setData(final String data) {
        this.data = data;
        return this;
    }

    /**
     * The caller's array is kept without copying, as with rawBytes above.
     */
    public MessageHeaderBuilder setRawBytes(final byte[] rawBytes) {
        this.rawBytes = rawBytes;
        return this;
    }

    public MessageHeaderBuilder setKeyRequest(final devicestore.KeyRequestSpec keyRequest) {
        this.keyRequest = keyRequest;
        return this;
    }

    public MessageHeaderBuilder setKeyData(final KeyData keyData) {
        this.keyData = keyData;
        return this;
    }

    public MessageHeaderBuilder setFlagC(final Boolean flagC) {
        this.flagC = flagC;
        return this;
    }

    /**
     * flagO is a primitive boolean, so the Boolean argument is unboxed; passing null throws
     * NullPointerException before anything is stored.
     */
    public MessageHeaderBuilder setFlagO(final Boolean flagO) {
        this.flagO = flagO;
        return this;
    }

    public MessageHeaderBuilder setUserIdentity(final u4.UserAuth userIdentity) {
        this.userIdentity = userIdentity;
        return this;
    }

    public MessageHeaderBuilder setFlagL(final Boolean flagL) {
        this.flagL = flagL;
        return this;
    }

    @Override
    public String toString() {
        // Fields are appended in declaration order after their labels, rawBytes through
        // Arrays.toString so a null array prints as null. count and the closing brace are passed
        // to ToStringAppendHelper.finish to end the text.
        return elements.ToStringAppendHelper.finish(new StringBuilder(MessageHeaderBuilder.labelA).append(this.flagA).append(MessageHeaderBuilder.labelB).append(this.flagB).append(MessageHeaderBuilder.labelC).append(this.flagC).append(MessageHeaderBuilder.labelD).append(this.data).append(MessageHeaderBuilder.labelE).append(this.entityAuth).append(MessageHeaderBuilder.labelF).append(this.userIdentity).append(MessageHeaderBuilder.labelG).append(Arrays.toString(this.rawBytes)).append(MessageHeaderBuilder.labelH).append(this.token).append(MessageHeaderBuilder.labelI).append(this.keyData).append(MessageHeaderBuilder.labelJ).append(this.flagJ).append(MessageHeaderBuilder.labelK).append(this.flagK).append(MessageHeaderBuilder.labelL).append(this.flagL).append(MessageHeaderBuilder.labelN).append(this.keyRequest).append(MessageHeaderBuilder.labelO).append(this.flagO).append(MessageHeaderBuilder.labelEnd), this.count, '}');
    }

    /**
     * Like setFlagO, the argument is unboxed into a primitive, so null throws
     * NullPointerException.
     */
    public MessageHeaderBuilder setFlagM(final Boolean flagM) {
        this.flagM = flagM;
        return this;
    }

    public MessageHeaderBuilder setFlagK(final Boolean flagK) {
        this.flagK = flagK;
        return this;
    }

    public MessageHeaderBuilder setFlagJ(final Boolean flagJ) {
        this.flagJ = flagJ;
        return this;
    }

    public MessageHeaderBuilder setFlagA(final Boolean flagA) {
        this.flagA = flagA;
        return this;
    }
}
