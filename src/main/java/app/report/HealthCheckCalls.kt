package app.report

import app.api.ApiClient.run as runRequest
import app.api.ApiResponse
import app.api.AssessmentListResponse
import app.api.AvailablePhotosResponse
import app.api.HealthCheckReportResponse
import app.api.InstitutionResponse
import org.json.JSONObject

// The health-check requests of app.api, each run to its end on the calling thread (callers are on the IO
// dispatcher) and returning its response; the names are those the screens call them by.

internal fun GetHealthCheckReport(reportId: Int): HealthCheckReportResponse =
    runRequest(app.api.GetHealthCheckReport(reportId, null))

internal fun FetchAvailablePhotos(clientId: Int): AvailablePhotosResponse =
    runRequest(app.api.FetchAvailablePhotos(clientId, null))

internal fun HealthCheckReportRequest(json: JSONObject): HealthCheckReportResponse =
    runRequest(app.api.HealthCheckReportRequest(json, null))

internal fun UpdateHealthCheckReport(reportId: Int, json: JSONObject): HealthCheckReportResponse =
    runRequest(app.api.UpdateHealthCheckReport(reportId, json, null))

internal fun DeleteHealthCheckReport(reportId: Int): ApiResponse =
    runRequest(app.api.DeleteHealthCheckReport(reportId, null))

internal fun AssessmentListLoader(page: Int, pageSize: Int, clientId: Int): AssessmentListResponse =
    runRequest(app.api.AssessmentListLoader(page, pageSize, clientId, null))

internal fun InstitutionReportCall(): InstitutionResponse = runRequest(app.api.InstitutionReportCall(null))

internal fun InstitutionReportSaver(title: String?, name: String?, address: String?, phone: String?, footer: String?): ApiResponse =
    runRequest(app.api.InstitutionReportSaver(title, name, address, phone, footer, null))
