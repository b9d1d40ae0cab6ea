/* Stand-in for the game's native hash library (libstormhash): StormApiBase.calculateHash and calculateHmac as SHA-256 and HMAC-SHA256 in hex. */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

typedef struct { uint32_t h[8]; uint8_t buf[64]; uint64_t len; } Sha256;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2};

#define ROR(x, n) ((x) >> (n) | (x) << (32 - (n)))

static void block(Sha256 *s)
{
    uint32_t w[64], v[8], t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)s->buf[4 * i] << 24 | (uint32_t)s->buf[4 * i + 1] << 16 | (uint32_t)s->buf[4 * i + 2] << 8 | s->buf[4 * i + 3];
    for (; i < 64; i++)
        w[i] = w[i - 16] + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ w[i - 15] >> 3) + w[i - 7]
            + (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ w[i - 2] >> 10);
    memcpy(v, s->h, sizeof v);
    for (i = 0; i < 64; i++) {
        t1 = v[7] + (ROR(v[4], 6) ^ ROR(v[4], 11) ^ ROR(v[4], 25)) + ((v[4] & v[5]) ^ (~v[4] & v[6])) + K[i] + w[i];
        t2 = (ROR(v[0], 2) ^ ROR(v[0], 13) ^ ROR(v[0], 22)) + ((v[0] & v[1]) ^ (v[0] & v[2]) ^ (v[1] & v[2]));
        memmove(v + 1, v, 7 * sizeof v[0]);
        v[4] += t1;
        v[0] = t1 + t2;
    }
    for (i = 0; i < 8; i++)
        s->h[i] += v[i];
}

static void init(Sha256 *s)
{
    static const uint32_t h0[8] = {0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19};
    memcpy(s->h, h0, sizeof h0);
    s->len = 0;
}

static void update(Sha256 *s, const void *data, size_t n)
{
    const uint8_t *p = data;
    while (n--) {
        s->buf[s->len++ % 64] = *p++;
        if (s->len % 64 == 0)
            block(s);
    }
}

static void finish(Sha256 *s, uint8_t out[32])
{
    uint64_t bits = s->len * 8;
    uint8_t b = 0x80;
    int i;
    update(s, &b, 1);
    for (b = 0; s->len % 64 != 56;)
        update(s, &b, 1);
    for (i = 7; i >= 0; i--) {
        b = (uint8_t)(bits >> (8 * i));
        update(s, &b, 1);
    }
    for (i = 0; i < 32; i++)
        out[i] = (uint8_t)(s->h[i / 4] >> (24 - 8 * (i % 4)));
}

static jstring hex(JNIEnv *env, const uint8_t d[32])
{
    char text[65];
    int i;
    for (i = 0; i < 32; i++)
        sprintf(text + 2 * i, "%02x", d[i]);
    return (*env)->NewStringUTF(env, text);
}

/* SHA-256 of keyPairId|method|context|hashInput (the session token, the api method, the context, the parameters' JSON) */
JNIEXPORT jstring JNICALL Java_com_belratix_base_StormApiBase_calculateHash(JNIEnv *env, jclass cls, jstring keyPairId,
    jstring method, jstring hashInput, jstring context)
{
    jstring parts[4] = {keyPairId, method, context, hashInput};
    uint8_t digest[32];
    Sha256 s;
    int i;
    init(&s);
    for (i = 0; i < 4; i++) {
        const char *text = (*env)->GetStringUTFChars(env, parts[i], NULL);
        if (i > 0)
            update(&s, "|", 1);
        update(&s, text, strlen(text));
        (*env)->ReleaseStringUTFChars(env, parts[i], text);
    }
    finish(&s, digest);
    return hex(env, digest);
}

JNIEXPORT jstring JNICALL Java_com_belratix_base_StormApiBase_calculateHmac(JNIEnv *env, jclass cls, jstring dataToHash, jstring keyToUse)
{
    const char *data = (*env)->GetStringUTFChars(env, dataToHash, NULL), *key = (*env)->GetStringUTFChars(env, keyToUse, NULL);
    uint8_t pad[64] = {0}, mac[32];
    size_t keyLength = strlen(key);
    Sha256 s;
    int i;
    if (keyLength > 64) {
        init(&s);
        update(&s, key, keyLength);
        finish(&s, pad);
    } else {
        memcpy(pad, key, keyLength);
    }
    for (i = 0; i < 64; i++)
        pad[i] ^= 0x36;
    init(&s);
    update(&s, pad, 64);
    update(&s, data, strlen(data));
    finish(&s, mac);
    for (i = 0; i < 64; i++)
        pad[i] ^= 0x36 ^ 0x5c;
    init(&s);
    update(&s, pad, 64);
    update(&s, mac, 32);
    finish(&s, mac);
    (*env)->ReleaseStringUTFChars(env, dataToHash, data);
    (*env)->ReleaseStringUTFChars(env, keyToUse, key);
    return hex(env, mac);
}
