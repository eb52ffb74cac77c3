package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The services tab's calls (records, stats, categories, items, consultants, photos): each runs its
 * request class from app/api to the end and returns what it returns. The blocking ones are called
 * from the IO dispatcher; the two suspend ones switch to it themselves.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
object ApiRepository {
    private suspend fun <T> call(request: Any): T = withContext(Dispatchers.IO) {
        ApiClient.run(request as Function2<Any?, Any?, Any?>) as T
    }

    private fun <T> block(request: Any): T = runBlocking { call<T>(request) }

    // ---- records and stats
    suspend fun getServiceRecords(page: Int, pageSize: Int, clientId: Int?, keyword: String?): ServiceRecordsListResponse =
        call(ServiceRecordListFetcher(page, pageSize, clientId, keyword, null))

    suspend fun getDashboardToday(): ServiceStatsResponse = call(DashboardTodayFetch(null))

    fun getServiceRecord(id: Int): ServiceRecordDetailResponse = block(ServiceRecordFetcher(id, null))
    fun createServiceRecord(body: JSONObject): ApiResponse = block(ServiceRecordSaver(body, null))
    fun updateServiceRecord(id: Int, body: JSONObject): ApiResponse = block(UpdateServiceRecord(id, body, null))
    fun deleteServiceRecord(id: Int): ApiResponse = block(DeleteRecordCall(id, null))

    // ---- photos of a client that a record can take, and copying them into the record
    fun AvailablePhotosCall(clientId: Int): AvailablePhotosResponse = block(app.api.AvailablePhotosCall(clientId, null))
    fun copyPhotos(clientId: Int, photoIds: List<Int>): CopyPhotosResponse = block(CopyPhotosCall(clientId, photoIds, null))

    // ---- configuration: categories, items, consultants (the names the jobs call them by)
    fun FetchServiceCategories(): ServiceCategoriesResponse = block(app.api.FetchServiceCategories(null))
    fun ServiceItemsLoader(): ServiceItemsResponse = block(app.api.ServiceItemsLoader(null, null))
    fun FetchConsultants(): BeautyConsultantsResponse = block(FetchBeautyConsultants(null))
    fun createCategory(name: String): ApiResponse = block(CategoryCreator(name, null))
    fun updateCategory(id: Int, name: String): ApiResponse = block(CreateCategoryCall(id, name, null))
    fun createItem(categoryId: Int, name: String, price: Double, description: String?): ApiResponse =
        block(ServiceItemCreator(categoryId, name, price, description, null))
    fun updateItem(id: Int, body: JSONObject): ApiResponse = block(UpdateServiceItemCall(id, body, null))
    fun createConsultant(name: String, phone: String?): ApiResponse = block(CreateBeautyConsultant(name, phone, null))
    fun updateConsultant(id: Int, active: Boolean?, name: String, phone: String?): ApiResponse =
        block(UpdateBeautyConsultant(id, active, name, phone, null))
    fun ToggleConsultantActive(id: Int, active: Boolean): ApiResponse = block(app.api.ToggleConsultantActive(id, null, active))
    /** DELETE /api/services/categories/{id} */
    fun FetchServiceCategory(id: Int): ApiResponse = block(app.api.FetchServiceCategory(id, null))
    /** DELETE /api/services/items/{id} */
    fun FetchServiceItem(id: Int): ApiResponse = block(app.api.FetchServiceItem(id, null))
    /** DELETE /api/services/beauty-consultants/{id} */
    fun GetBeautyConsultant(id: Int): ApiResponse = block(app.api.GetBeautyConsultant(id, null))
}
