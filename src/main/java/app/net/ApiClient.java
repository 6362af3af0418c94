/*
 * Provides the app's single network client. InstanceHolder creates one ApiClient when it is first
 * loaded, and getInstance returns that instance. The overridden base URL methods delegate to
 * ApiHosts.CURRENT, while the static getters hand out fixed page addresses held in constants.
 * createService builds a Retrofit proxy for an API interface, which is how AgentRepository makes
 * its requests. isDebug and isRelease return constants, false and true.
 */
package app.net;

import app.client.network.BaseApiService;

/**
 * Api客户端
 *
 */
public class ApiClient extends BaseApiService {

    /**
     * getBaseUrl returns this constant, which is separate from the ApiHosts value returned by
     * getApiBaseUrl.
     */
    private static final String baseUrl = "https://m.estate.example/";
    private static final String mobileBaseUrl = "https://m.estate.example/";
    private static final String aboutUrl = "https://m.estate.example/pages/personalCenter/AboutUs";
    private static final String aboutPageUrl = "https://m.estate.example/pages/personalCenter/AboutUs";
    private static final String clientOrderUrl = "https://receivable.estate.example/client_order.html#/ClientOrder";
    private static final String clientOrderPageUrl = "https://receivable.estate.example/client_order.html#/ClientOrder";
    private static final String openInstallTestUrl = "https://app-your-app-id.openinstall.io/js-test?channelCode=APP&testKey=";
    private static final String codeDownloadUrl = "https://m.homes.example/pages/codeDownload/CodeDownload?channelCode=APP&testKey=";
    private static final String integralRuleUrl = "https://upp.estate.example/home.html#/integralRule";
    private static final String integralRulePageUrl = "https://upp.estate.example/home.html#/integralRule";
    public static final String privacyAgreementUrl = "https://upp.estate.example/home.html#/privacyAgreement";
    public static final String privacyAgreementSdkUrl = "https://upp.estate.example/home.html#/privacyAgreementSDK";
    public static final String homeUrl = "https://upp.estate.example/home.html#/";
    public static final String riskWarnUrl = "https://upp.estate.example/home.html#/RiskWarn";

    public static boolean isDebug() {
        return false;
    }

    public static boolean isRelease() {
        return true;
    }

    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * JVM class initialization runs once, so every caller of getInstance gets the same instance,
     * created on first access.
     */
    public static class InstanceHolder {
        private static ApiClient instance = new ApiClient();

        public static ApiClient getInstance() {
            return instance;
        }
    }

    /**
     * 返回baseUrl
     */
    @Override
    public String getApiBaseUrl() {
        return ApiHosts.CURRENT.getBaseUrl();
    }

    /**
     * 返回h5BaseUrl
     */
    @Override
    public String getH5BaseUrl() {
        return ApiHosts.CURRENT.getH5BaseUrl();
    }

    /**
     * 创建service
     */
    public <T> T createService(Class<T> service) {
        // The service class is passed to getRetrofit as well as to create, so the Retrofit used
        // can depend on the service.
        return getRetrofit(service).create(service);
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getHomeUrl() {
        return homeUrl;
    }

    public static String getAboutPageUrl() {
        return aboutPageUrl;
    }

    public static String getClientOrderUrl() {
        // Returns the page constant. clientOrderUrl holds the same value but is not read by this
        // getter.
        return clientOrderPageUrl;
    }

    public static String getFddUrl() {
        // Unlike the other getters, this address is a literal inside the method rather than a
        // field.
        return "https://fdd.estate.example/#";
    }

    public static String getIntegralRuleUrl() {
        return integralRulePageUrl;
    }

    public static String getCodeDownloadUrl() {
        return codeDownloadUrl;
    }
    public  static String getPrivacyAgreementUrl(){
        return privacyAgreementUrl;
    }

}
