/* Plain stand-in for the software upgrade's part in the subrack product data (ProxySelectorEquInterface):
   its subrack product records are the settings sudom.<n>, each a struct in Node's syntax, read when
   asked, e.g. -Dsudom.1={productNumber=BFD7;productRevision=R1A;defNumberOfSlots=8;...}. The read
   proxy of a product answers from the record with that productNumber and productRevision (a member
   the record lacks reads null); a product with no record gets no proxy (null). */
package standin;

import java.util.Map;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.ProductDataInterface;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.ProxySelectorEquInterface;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.SubrackProdTypeProxyInformation;
import se.elnolia.cello.sudom.extif.eq.suaccess.sudom.SubrackProdTypeReadProxyInterface;

public class ProxySelector implements ProxySelectorEquInterface {

    public SubrackProdTypeProxyInformation getSubrackProdTypeReadProxyInterface(String productNumber,
            String productRevision, SubrackProdTypeProxyInformation previous) {
        for (Map.Entry<Object, Object> setting : System.getProperties().entrySet()) {
            if (String.valueOf(setting.getKey()).startsWith("sudom.")) {
                Object value = Node.value(String.valueOf(setting.getValue()));
                if (value instanceof Struct) {
                    Record record = new Record((Struct) value);
                    if (productNumber.equals(record.getNumberRaw()) && productRevision.equals(record.getRevisionRaw())) {
                        return record;
                    }
                }
            }
        }
        return null;
    }

    private static class Record implements SubrackProdTypeProxyInformation, SubrackProdTypeReadProxyInterface,
            ProductDataInterface {

        private final Struct values;

        Record(Struct values) {
            this.values = values;
        }

        private Object get(String name) {
            try {
                return values.getValue(name);
            } catch (Exception e) {
                return null;
            }
        }

        private Integer integer(String name) {
            Object value = get(name);
            return value instanceof Integer ? (Integer) value : null;
        }

        private String string(String name) {
            Object value = get(name);
            return value == null ? null : String.valueOf(value);
        }

        public SubrackProdTypeReadProxyInterface getSubrackProdTypeReadProxyInterface() {
            return this;
        }

        public Integer getMaxPowerDissipation(ManagedObject mo) {
            return integer("maxPowerDissipation");
        }

        public Integer getDefNumberOfSlots(ManagedObject mo) {
            return integer("defNumberOfSlots");
        }

        public Integer getFanConfigurationAsInteger(ManagedObject mo) {
            return integer("fanConfiguration");
        }

        public Integer getTransmissionTypeAsInteger(ManagedObject mo) {
            return integer("transmissionType");
        }

        public Integer getCmxbPositionA(ManagedObject mo) {
            return integer("cmxbPositionA");
        }

        public Integer getCmxbPositionB(ManagedObject mo) {
            return integer("cmxbPositionB");
        }

        public Integer getScuPositionA(ManagedObject mo) {
            return integer("scuPositionA");
        }

        public Integer getScuPositionB(ManagedObject mo) {
            return integer("scuPositionB");
        }

        public Integer getTuPositionA(ManagedObject mo) {
            return integer("tuPositionA");
        }

        public Integer getTuPositionB(ManagedObject mo) {
            return integer("tuPositionB");
        }

        public ProductDataInterface getProductData(ManagedObject mo) {
            return this;
        }

        public String getNumberRaw() {
            return string("productNumber");
        }

        public String getRevisionRaw() {
            return string("productRevision");
        }

        public String getName() {
            return string("productName");
        }

        public String getInformation() {
            return string("productInfo");
        }

        public String getDate() {
            return string("productionDate");
        }
    }
}
