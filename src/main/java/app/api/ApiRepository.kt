package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The services tab's calls (records, stats, categories, items, consultants, photos): each runs its
 * request class from app/api to the end and returns what it returns. The blocking ones are called
 * from the IO dispatcher; the two suspend ones switch to it themselves.
 */
@Suppress("FunctionName")
object ApiRepository {
    private suspend fun <T> call(request: Function2<*, *, *>): T = withContext(Dispatchers.IO) { ApiClient.run<T>(request) }

    // ---- records and stats
    suspend fun getServiceRecords(page: Int, pageSize: Int, clientId: Int?, keyword: String?): ServiceRecordsListResponse =
        call(ServiceRecordListFetcher(page, pageSize, clientId, keyword, null))

    suspend fun getDashboardToday(): ServiceStatsResponse = call(DashboardTodayFetch(null))

    fun getServiceRecord(id: Int): ServiceRecordDetailResponse = ApiClient.run(ServiceRecordFetcher(id, null))
    fun createServiceRecord(body: JSONObject): ApiResponse = ApiClient.run(ServiceRecordSaver(body, null))
    fun updateServiceRecord(id: Int, body: JSONObject): ApiResponse = ApiClient.run(UpdateServiceRecord(id, body, null))
    fun deleteServiceRecord(id: Int): ApiResponse = ApiClient.run(DeleteRecordCall(id, null))

    // ---- photos of a client that a record can take, and copying them into the record
    fun AvailablePhotosCall(clientId: Int): AvailablePhotosResponse = ApiClient.run(app.api.AvailablePhotosCall(clientId, null))
    fun copyPhotos(clientId: Int, photoIds: List<Int>): CopyPhotosResponse = ApiClient.run(CopyPhotosCall(clientId, photoIds, null))

    // ---- configuration: categories, items, consultants (the names the jobs call them by)
    fun FetchServiceCategories(): ServiceCategoriesResponse = ApiClient.run(app.api.FetchServiceCategories(null))
    fun ServiceItemsLoader(): ServiceItemsResponse = ApiClient.run(app.api.ServiceItemsLoader(null, null))
    fun FetchConsultants(): BeautyConsultantsResponse = ApiClient.run(FetchBeautyConsultants(null))
    fun createCategory(name: String): ApiResponse = ApiClient.run(CategoryCreator(name, null))
    fun updateCategory(id: Int, name: String): ApiResponse = ApiClient.run(CreateCategoryCall(id, name, null))
    fun createItem(categoryId: Int, name: String, price: Double, description: String?): ApiResponse =
        ApiClient.run(ServiceItemCreator(categoryId, name, price, description, null))
    fun updateItem(id: Int, body: JSONObject): ApiResponse = ApiClient.run(UpdateServiceItemCall(id, body, null))
    fun createConsultant(name: String, phone: String?): ApiResponse = ApiClient.run(CreateBeautyConsultant(name, phone, null))
    fun updateConsultant(id: Int, active: Boolean?, name: String, phone: String?): ApiResponse =
        ApiClient.run(UpdateBeautyConsultant(id, active, name, phone, null))
    fun ToggleConsultantActive(id: Int, active: Boolean): ApiResponse = ApiClient.run(app.api.ToggleConsultantActive(id, null, active))
    /** DELETE /api/services/categories/{id} */
    fun FetchServiceCategory(id: Int): ApiResponse = ApiClient.run(app.api.FetchServiceCategory(id, null))
    /** DELETE /api/services/items/{id} */
    fun FetchServiceItem(id: Int): ApiResponse = ApiClient.run(app.api.FetchServiceItem(id, null))
    /** DELETE /api/services/beauty-consultants/{id} */
    fun GetBeautyConsultant(id: Int): ApiResponse = ApiClient.run(app.api.GetBeautyConsultant(id, null))
}
