/*
 * Turns incoming protocol headers into indented JSON text and writes it to the log. onHeader sends
 * message headers to dumpMessageHeader and error headers to dumpErrorHeader, and both use
 * encodeEntity for entity authentication data. Each dump builds a c.JsonObject whose key names
 * come from static fields filled by initKeys when the class loads. Nested encodable parts are
 * turned into JSON through toJsonObject with the shared encoderFactory. The finished object is
 * logged under the class's simple name, and any failure is swallowed in onHeader.
 */
package app.encode;

import com.netflix.mediaclient.Log;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.io.MslEncoderException;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.Set;

import q4.MslEncodable;
import q4.MslEncoderFactory;
import q4.MslEncoderFormat;

import s4.MslHeaderListener;
import s4.MslMessageHeader;

import t4.ServiceTokenInfo;
import t4.UserIdTokenInfo;

/*
 * Builds indented JSON dumps of incoming message and error headers.
 */
public final class MessageEncoder implements MslHeaderListener {
    /**
     * Each key name below, and charsetName, is assigned only in initKeys; the static block runs it
     * at class initialization, so they are set before any instance method can read them.
     */
    static String recipientKey;
    static String errorCodeKey;
    static String nonReplayableIdKey;
    static String errorValue;
    static String userSerialNumberKey;
    static String cryptoKey;
    static String unboundKey;
    static String signatureKeyField;
    static String renewableKey;
    static String masterTokenKey;
    static String compressedKey;
    static String capabilitiesKey;
    static String hasDataKey;
    static String renewalWindowKey;
    static String serialNumberKey;
    static String expirationKey;
    static String dataKey;
    static String handshakeKey;
    static String emptyDataKey;
    static String keyRequestsKey;
    static String entityDataKey;
    static String nameKey;
    static String userAuthKey;
    static String keyResponseKey;
    static String nonceKey;
    static String masterTokenSerialNumberKey;
    static String timestampKey;
    static String serviceTokensKey;
    static String encryptionKeyField;
    static String encryptedKey;
    static String sequenceNumberKey;
    static String expiryKey;
    static String wrapperKey;
    static String entityKey;
    static String issuerDataKey;
    static String charsetName;
    static String payloadKey;
    static String outerKey;
    static String encryptingKey;
    static String userIdTokenKey;

    static {
        initKeys(false);
    }

    /**
     * Used both by toJsonObject for nested parts and by encodeEntity to fetch entity auth data,
     * always with the JSON format.
     */
    public final MslEncoderFactory encoderFactory;

    public MessageEncoder(final q4.DefaultEncoderFactory encoderFactory) {
        super();
        this.encoderFactory = encoderFactory;
    }

    public static JsonObjectHolder dummy;

    /**
     * Encodes the object to JSON bytes with the given factory, turns the bytes back into text with
     * the charset named by charsetName, and parses that text into a fresh c.JsonObject. Encoder
     * failures reach the caller as MslEncoderException.
     */
    public static c.JsonObject toJsonObject(final MslEncodable encodable, final MslEncoderFactory factory) throws MslEncoderException {
        final byte[] bytes = encodable.encode(factory, MslEncoderFormat.JSON);
        return new c.JsonObject(new c.JsonTokener(new String(bytes, Charset.forName(MessageEncoder.charsetName))));
    }

    /**
     * Passing true runs the whole assignment list twice. Each pass overwrites the same fields with
     * the same calls, so the end state matches a single pass.
     */
    public static void initKeys(final boolean twice) {
        if (twice) {
            initKeys(false);
        }
        MessageEncoder.masterTokenKey = SocialEventType.decode("");
        MessageEncoder.nameKey = SocialEventType.decode("");
        MessageEncoder.serialNumberKey = SocialEventType.decode("");
        MessageEncoder.userAuthKey = SocialEventType.decode("");
        MessageEncoder.signatureKeyField = SocialEventType.decode("");
        MessageEncoder.recipientKey = SocialEventType.decode("");
        MessageEncoder.keyRequestsKey = SocialEventType.decode("");
        MessageEncoder.outerKey = SocialEventType.decode("");
        MessageEncoder.encryptionKeyField = SocialEventType.decode("");
        MessageEncoder.payloadKey = SocialEventType.decode("");
        MessageEncoder.renewableKey = SocialEventType.decode("");
        MessageEncoder.handshakeKey = SocialEventType.decode("");
        MessageEncoder.masterTokenSerialNumberKey = SocialEventType.decode("");
        MessageEncoder.capabilitiesKey = SocialEventType.decode("");
        MessageEncoder.entityKey = SocialEventType.decode("");
        MessageEncoder.wrapperKey = SocialEventType.decode("");
        MessageEncoder.issuerDataKey = SocialEventType.decode("");
        MessageEncoder.encryptingKey = SocialEventType.decode("");
        MessageEncoder.compressedKey = SocialEventType.decode("");
        MessageEncoder.unboundKey = SocialEventType.decode("");
        MessageEncoder.sequenceNumberKey = SocialEventType.decode("");
        MessageEncoder.errorCodeKey = SocialEventType.decode("");
        MessageEncoder.expiryKey = SocialEventType.decode("");
        MessageEncoder.entityDataKey = SocialEventType.decode("");
        MessageEncoder.nonceKey = SocialEventType.decode("");
        MessageEncoder.cryptoKey = SocialEventType.decode("");
        MessageEncoder.hasDataKey = SocialEventType.decode("");
        MessageEncoder.dataKey = SocialEventType.decode("");
        MessageEncoder.keyResponseKey = SocialEventType.decode("");
        MessageEncoder.timestampKey = SocialEventType.decode("");
        MessageEncoder.userSerialNumberKey = SocialEventType.decode("");
        MessageEncoder.renewalWindowKey = SocialEventType.decode("");
        MessageEncoder.nonReplayableIdKey = SocialEventType.decode("");
        MessageEncoder.errorValue = SocialEventType.decode("");
        MessageEncoder.encryptedKey = SocialEventType.decode("");
        MessageEncoder.charsetName = SocialEventType.decode("");
        MessageEncoder.expirationKey = SocialEventType.decode("");
        MessageEncoder.userIdTokenKey = SocialEventType.decode("");
        MessageEncoder.emptyDataKey = SocialEventType.decode("");
        MessageEncoder.serviceTokensKey = SocialEventType.decode("");
    }

    @Override
    public final void onHeader(final String label, final s4.MslHeader header) {
        // Any Throwable from either dump is dropped, so a bad or incomplete header makes onHeader
        // return normally with nothing logged.
        try {
            if (header instanceof MslMessageHeader) {
                this.dumpMessageHeader(label, (MslMessageHeader)header);
            }
            else if (header instanceof s4.MslErrorHeader) {
                this.dumpErrorHeader(label, (s4.MslErrorHeader)header);
            }
            else {
                // Headers of any other type produce no JSON and no log output.
                header.getClass().toString();
            }
        }
        catch (Throwable t) {}
    }

    /**
     * Throughout this class c.JsonObject.put takes the value first and the key second.
     */
    public final void dumpErrorHeader(final String label, final s4.MslErrorHeader header) {
        final c.JsonObject json = new c.JsonObject();
        json.put((Object)header.recipient, MessageEncoder.recipientKey);
        json.put(new Integer(header.errorCode), MessageEncoder.errorCodeKey);
        json.put(new Long(header.messageId), MessageEncoder.timestampKey);
        json.put(header.internalCode, MessageEncoder.payloadKey);
        json.put((Object)header.errorMessage, MessageEncoder.nonceKey);
        // The optional timestamp is in seconds and is scaled to milliseconds for Date, so 1700
        // becomes Date(1700000 ms). A null timestamp is stored as null.
        json.put((header.timestamp != null) ? new Date(header.timestamp.longValue() * 1000L) : null, MessageEncoder.expiryKey);
        this.encodeEntity(json, header.entityAuthData);
        json.put((Object)label, MessageEncoder.outerKey);
        // The argument 4 gives four-space indentation for each nesting level.
        Log.logChunked(MessageEncoder.class.getSimpleName(), json.toString(4));
    }

    public final void dumpMessageHeader(final String label, final MslMessageHeader header) throws MslEncoderException {
        final c.JsonObject json = new c.JsonObject();
        // Entity auth data is written first; on a crypto or encoding failure encodeEntity stores
        // errorValue under wrapperKey and the dump continues.
        this.encodeEntity(json, header.entityAuthData);
        final t4.MasterTokenInfo masterToken = header.masterToken;
        if (masterToken != null) {
            // Token times are kept in seconds and multiplied by 1000 for Date. The renewal window
            // is stored as the Date's toString text, while expiration is stored as the Date object
            // itself.
            final c.JsonObject tokenJson = new c.JsonObject();
            tokenJson.put((Object)masterToken.identity, MessageEncoder.entityDataKey);
            tokenJson.put(masterToken.encryptionKey, MessageEncoder.encryptionKeyField);
            tokenJson.put((Object)new Date(masterToken.renewalWindow * 1000L).toString(), MessageEncoder.renewalWindowKey);
            tokenJson.put(masterToken.issuerData, MessageEncoder.issuerDataKey);
            tokenJson.put(new Date(masterToken.expiration * 1000L), MessageEncoder.expirationKey);
            tokenJson.put(new Long(masterToken.sequenceNumber), MessageEncoder.sequenceNumberKey);
            tokenJson.put(masterToken.signatureKey, MessageEncoder.signatureKeyField);
            tokenJson.put(new Long(masterToken.serialNumber), MessageEncoder.serialNumberKey);
            json.put(tokenJson, MessageEncoder.masterTokenKey);
        }
        final u4.UserAuth userAuth = header.userAuthData;
        if (userAuth != null) {
            json.put(toJsonObject(userAuth, this.encoderFactory), MessageEncoder.userAuthKey);
        }
        final UserIdTokenInfo userIdToken = header.userIdToken;
        if (userIdToken != null) {
            // Same seconds-to-milliseconds scaling as the master token, but here both the renewal
            // window and the expiration are stored as Date objects.
            final c.JsonObject tokenJson = new c.JsonObject();
            tokenJson.put(new Long(userIdToken.serialNumber), MessageEncoder.userSerialNumberKey);
            tokenJson.put(new Date(userIdToken.expiration * 1000L), MessageEncoder.expirationKey);
            tokenJson.put(userIdToken.issuerData, MessageEncoder.issuerDataKey);
            tokenJson.put(new Date(userIdToken.renewalWindow * 1000L), MessageEncoder.renewalWindowKey);
            tokenJson.put(new Long(userIdToken.masterTokenSerialNumber), MessageEncoder.masterTokenSerialNumberKey);
            json.put(tokenJson, MessageEncoder.userIdTokenKey);
        }
        json.put(header.renewable ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.renewableKey);
        // encryptingKey is false only when there is no master token and the entity auth scheme
        // does not encrypt. With no master token, entityAuthData must be non-null, otherwise the
        // exception ends the dump and onHeader drops it.
        json.put(header.masterToken == null && !header.entityAuthData.scheme.encrypts ? Boolean.FALSE : Boolean.TRUE, MessageEncoder.encryptingKey);
        json.put(header.handshake ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.handshakeKey);
        json.put(new Long(header.messageId), MessageEncoder.timestampKey);
        json.put(header.nonReplayableId, MessageEncoder.nonReplayableIdKey);
        final s4.Capabilities capabilities = header.capabilities;
        if (capabilities != null) {
            json.put(toJsonObject(capabilities, this.encoderFactory), MessageEncoder.capabilitiesKey);
        }
        final Set keyRequests = header.keyRequests;
        if (keyRequests != null) {
            final c.JsonArray requestArray = new c.JsonArray();
            // Each key request becomes its own JSON object via toJsonObject, and array order
            // follows the Set's iteration order.
            for (final r4.KeyRequest keyRequest : (Set<r4.KeyRequest>)keyRequests) {
                final c.JsonObject requestJson = toJsonObject(keyRequest, this.encoderFactory);
                requestArray.items.add(requestJson);
            }
            json.put(requestArray, MessageEncoder.keyRequestsKey);
        }
        final r4.KeyResponse keyResponse = header.keyResponse;
        if (keyResponse != null) {
            json.put(toJsonObject(keyResponse, this.encoderFactory), MessageEncoder.keyResponseKey);
        }
        // Unlike the other optional parts, serviceTokens is read without a null check and the
        // array is written even when it is empty.
        final Set serviceTokens = header.serviceTokens;
        final c.JsonArray tokenArray = new c.JsonArray();
        for (final ServiceTokenInfo serviceToken : (Set<ServiceTokenInfo>)serviceTokens) {
            final c.JsonObject tokenJson = new c.JsonObject();
            tokenJson.put(serviceToken.encrypted ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.encryptedKey);
            tokenJson.put(serviceToken.data != null ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.hasDataKey);
            tokenJson.put(serviceToken.compressed ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.compressedKey);
            // A token counts as unbound only when both its master token and user ID token serial
            // numbers are -1.
            tokenJson.put(serviceToken.masterTokenSerialNumber == -1L && serviceToken.userIdTokenSerialNumber == -1L ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.unboundKey);
            final byte[] data = serviceToken.data;
            // Null data gives hasData false and emptyData false. A zero-length array gives true
            // and true. Three bytes give true and false.
            tokenJson.put(data != null && data.length == 0 ? Boolean.TRUE : Boolean.FALSE, MessageEncoder.emptyDataKey);
            tokenJson.put(new Long(serviceToken.masterTokenSerialNumber), MessageEncoder.masterTokenSerialNumberKey);
            tokenJson.put((Object)serviceToken.name, MessageEncoder.nameKey);
            final byte[] tokenData = serviceToken.data;
            // Only non-empty data is written as text, decoded with the same charset as
            // toJsonObject, so a zero-length array gets no dataKey entry.
            if (tokenData != null && tokenData.length > 0) {
                tokenJson.put((Object)new String(tokenData, Charset.forName(MessageEncoder.charsetName)), MessageEncoder.dataKey);
            }
            tokenArray.items.add(tokenJson);
        }
        json.put(tokenArray, MessageEncoder.serviceTokensKey);
        // The label given to onHeader is added last, under outerKey, as in the error dump.
        json.put((Object)label, MessageEncoder.outerKey);
        Log.logChunked(MessageEncoder.class.getSimpleName(), json.toString(4));
    }

    /*
     * Put the entityAuthdata in if it exists
     */
    public final void encodeEntity(final c.JsonObject json, final p4.EntityAuth entityAuth) {
        // A null entityAuth adds nothing to json, so wrapperKey is simply absent.
        if (entityAuth != null) {
            try {
                // keeps the crypto exception catch below valid
                if (false) {
                    throw (MslCryptoException)null;
                }
                // The nested object is only attached after all three puts succeed. If getAuthData
                // throws, the partial object is discarded.
                final c.JsonObject entityJson = new c.JsonObject();
                entityJson.put((Object)entityAuth.scheme.name, MessageEncoder.entityKey);
                entityJson.put((Object)entityAuth.getIdentity(), MessageEncoder.entityDataKey);
                // The auth data is produced by the entity auth object itself with the shared
                // encoderFactory in JSON format, and stored under cryptoKey.
                entityJson.put(entityAuth.getAuthData(this.encoderFactory, MslEncoderFormat.JSON), MessageEncoder.cryptoKey);
                json.put(entityJson, MessageEncoder.wrapperKey);
            }
            catch (MslCryptoException | MslEncoderException ex) {
                // On failure errorValue replaces the nested object under the same wrapperKey, so
                // readers must accept either a string or an object there.
                json.put((Object)MessageEncoder.errorValue, MessageEncoder.wrapperKey);
            }
        }
    }
}
