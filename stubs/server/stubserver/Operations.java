/*
 * Part of the replacement of the hospital's server: registers every area's operations.
 */
package stubserver;

final class Operations {

	private Operations() {
	}

	static void registerAll(HospitalServer server) {
		StartOperations.register(server);
		DiseaseOperations.register(server);
		AccountOperations.register(server);
		RecordsOperations.register(server);
		DrugOperations.register(server);
		FamilyOperations.register(server);
		YuYueOperations.register(server);
		ChatOperations.register(server);
	}
}
