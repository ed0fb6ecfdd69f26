/*
 * Base address shared by all store-owner API requests.
 */
package app.config;

public interface ApiConfig {

    String BASE_URL = "https://next.api.example/v1/store-owner-api/";

}
