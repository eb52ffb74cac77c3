package app.api;

import java.util.ArrayList;

/**
 * The service-record summary under the name the record list and its handlers use; fields,
 * equality and text form are those of ServiceRecordList.
 */
public final class ServiceRecord2 extends ServiceRecordList {
   public ServiceRecord2(int id, int clientId, String clientName, String clientPhone, String beautyConsultant, String serviceNo, double totalOriginalAmount, double totalActualAmount, String serviceDate, String serviceTime, String notes, String voidedAt, String createdAt, ArrayList items, int photoCount) {
      super(id, clientId, clientName, clientPhone, beautyConsultant, serviceNo, totalOriginalAmount, totalActualAmount, serviceDate, serviceTime, notes, voidedAt, createdAt, items, photoCount);
   }
}
