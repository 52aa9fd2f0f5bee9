/*
 * Builds a product data Struct from a StructParameter supplied at construction. toStruct reads
 * five named string parameters, casting each to StringParameter, and pairs them with the inherited
 * ELEMENT_NAMES.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.StructOperProductData;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;

public class OperationalProdData extends StructOperProductData {

	private StructParameter parameter;

	/**
	 * Leaves parameter null, so toStruct needs an instance made with the other constructor.
	 */
	public OperationalProdData() {

	}
	
	public OperationalProdData(StructParameter parameter) throws MoAccessException {
		super();
		this.parameter = parameter;
	}

	public Struct toStruct() throws MoAccessException {
		String productName = ((StringParameter) parameter
				.get("productName")).getValue();
		String productNumber = ((StringParameter) parameter
				.get("productNumber")).getValue();
		String productRevision = ((StringParameter) parameter
				.get("productRevision")).getValue();
		String serialNumber = ((StringParameter) parameter
				.get("serialNumber")).getValue();
		String productionDate = ((StringParameter) parameter
				.get("productionDate")).getValue();

		// The values follow the order of the names array passed with them to StructImpl.
		Object values[] = { productName, productNumber, productRevision, serialNumber,
				productionDate};
		return new StructImpl(ELEMENT_NAMES, values);
	}

}
