package app.api;

/** The callers that name the API entry point ApiMapper reach the same static members through ApiClient. */
public final class ApiMapper extends ApiClient {
}
