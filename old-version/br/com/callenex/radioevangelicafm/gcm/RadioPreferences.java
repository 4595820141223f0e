/*
 * Shared constants for the radio's player notifications and push registration: notification ids,
 * intent action strings, and keys for extras and stored flags.
 */
package br.com.callenex.radioevangelicafm.gcm;

public class RadioPreferences {


    /**
     * The two ids differ, so notifications posted under them do not replace each other.
     */
    public static final int PLAY_NOTITICATION = 10071;
    public static final int STOP_NOTITICATION = 10072;

    public static final String ACAO_PLAY = "br.com.callenex.radioevangelicafm.PLAY_NOTIFICACAO";
    public static final String ACAO_STOP = "br.com.callenex.radioevangelicafm.STOP_NOTIFICACAO";

    public static final String MENSAGEM_NOTIFICAO_KEY = "br.com.callenex.radioevangelicafm.MENSAGEM_NOTIFICAO_KEY";
    public static final String RECEBER_NOTIFICAO_KEY = "br.com.callenex.radioevangelicafm.RECEBER_NOTIFICAO_KEY";
    public static final String EXTRA_ACAO  = "br.com.callenex.radioevangelicafm.ACAO_NOTIFICACAO";

    /**
     * Plain short keys, unlike the package-prefixed strings above.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";




}
