/*
 * Converts OperProductData values between the generic Struct form and the framework's parameter
 * and attribute forms, in both directions. Inbound, toStruct and toStructArray strip each
 * element's parent-name prefix and trim its string value. Outbound, toStructParameter,
 * toArrayParameter and toStructAttribute replace a null struct with a shared, lazily built default
 * struct and then call validateStruct. They then walk the superclass's ELEMENT_NAMES in order,
 * checking each element's type and, when the value is not empty, its length. The prefix that
 * toStructParameter writes, the attribute name plus one underscore, is exactly as long as the
 * prefix toStruct removes, so element names survive a round trip.
 */
package se.elnolia.cello.equipment;

import java.util.Arrays;
import java.util.List;

import se.elnolia.cello.equipment.mom.StructOperProductData;
import se.elnolia.cello.mao.ConfigurationMismatchException;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.NoSuchFieldException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructAttribute;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

/**
 * Utility functions for converting StructParameter, ArrayParameter and
 * StructAttribute to and from OperProductData struct values.
 */
public class StructOperProductDataImpl extends StructOperProductData

{

    /**
     * Cached default struct built from the superclass's ELEMENT_NAMES and ELEMENT_DEFAULTVALUES;
     * it stays null until first needed and is then shared by every call that passes a null struct.
     */
    private static Struct defaultStruct = null;

    /**
     * Synchronized on the class, so concurrent first calls build only one instance and all callers
     * see the same object.
     */
    private static synchronized Struct getDefaultStruct()
    {
        if (defaultStruct == null)
        {
            defaultStruct = new StructImpl(ELEMENT_NAMES, ELEMENT_DEFAULTVALUES);
        }
        return defaultStruct;
    }

    /**
     * Builds a Struct with one entry per element of structPar, in the parameter's own order, keyed
     * by the element's short name.
     */
    public static Struct toStruct(StructParameter structPar)
    {
        final int size = structPar.size();
        // Element parameters are named as the parent name, one separator character and then the
        // element name, so this many leading characters are dropped; for a parent named opd,
        // opd_serialNumber becomes serialNumber.
        final int parentStructNameLength = structPar.getName().length() + 1;
        final String[] names = new String[size];
        final Object[] values = new Object[size];

        for (int i = 0; i < size; ++i)
        {
            final Parameter elementPar = structPar.get(i);
            names[i] = elementPar.getName().substring(parentStructNameLength);

            if (names[i].equals("productName"))
            {
                // Each recognised element is cast to StringParameter and its value trimmed, so
                // surrounding spaces never reach the struct; a non-string parameter under one of
                // these names throws ClassCastException.
                values[i] = ((StringParameter) elementPar).getValue().trim();
            }
            else if (names[i].equals("productNumber"))
            {
                values[i] = ((StringParameter) elementPar).getValue().trim();
            }
            else if (names[i].equals("productRevision"))
            {
                values[i] = ((StringParameter) elementPar).getValue().trim();
            }
            else if (names[i].equals("serialNumber"))
            {
                values[i] = ((StringParameter) elementPar).getValue().trim();
            }
            else if (names[i].equals("productionDate"))
            {
                values[i] = ((StringParameter) elementPar).getValue().trim();
            }
        }

        return new StructImpl(names, values);
    }

    /**
     * Converts each element in turn through toStruct; every element must be a StructParameter or
     * the cast throws, and an empty array parameter yields an empty array.
     */
    public static Struct[] toStructArray(ArrayParameter arrayParameter)
    {
        final int size = arrayParameter.size();
        final Struct[] structArray = new Struct[size];

        for (int i = 0; i < size; ++i)
        {
            structArray[i] = toStruct((StructParameter) arrayParameter.get(i));
        }

        return structArray;
    }

    /**
     * Checks only that origStruct has no more elements than ELEMENT_NAMES and that each of its
     * names is one of them; elements that are missing pass here and are caught later when the
     * converters read them.
     */
    public static void validateStruct(Struct origStruct, String moName, String attribute)
            throws IllegalAttributeValueException,
            se.elnolia.cello.moframework.NoSuchFieldException
    {
        List<String> expectedEles = Arrays.asList(ELEMENT_NAMES);

        // The size check runs first, so an oversized struct fails with
        // IllegalAttributeValueException before any name is looked at.
        if (origStruct.size() > expectedEles.size())
        {
            throw new IllegalAttributeValueException("No of elements more than the expected",
                    attribute, moName);
        }

        final String[] origEles = origStruct.getNames();
        // Example: a struct holding productName and color passes the size check but throws
        // NoSuchFieldException for color.
        for (int j = 0; j < origEles.length; j++)
        {
            if (!expectedEles.contains(origEles[j]))
            {
                throw new NoSuchFieldException(origEles[j]);
            }
        }
    }

    /**
     * Produces a StructParameter named attribute whose children follow ELEMENT_NAMES order
     * regardless of origStruct's order; a null origStruct yields the default values.
     */
    public static StructParameter toStructParameter(Struct origStruct, String moName, String attribute)
            throws MoAccessException
    {
        StructParameter structPar = new StructParameter(attribute);
        if (origStruct == null)
            origStruct = getDefaultStruct();
        // Validation runs after the default substitution, so the default struct is checked too.
        validateStruct(origStruct, moName, attribute);
        Object obj = null;
        Object value = null;
        String stringValue = null;
        String attName = null;
        StructParameter dummyStructPar = null;
        final String[] DummyEles = new String[0];
        final String[] eleNames = ELEMENT_NAMES;
        List<String> dummyEles = Arrays.asList(DummyEles);
        for (int i = 0; i < eleNames.length; ++i)
        {
            attName = eleNames[i];
            try
            {
                obj = origStruct.getValue(attName);
            }
            catch (NoSuchFieldException nsae)
            {

                // A field missing from origStruct is tolerated only when its name is in dummyEles;
                // that list is built from an empty array, so any missing expected field propagates
                // as NoSuchFieldException.
                if (nsae != null && !(dummyEles.contains(attName)))
                {
                    throw nsae;
                }

                obj = null;

            }
            if (attName.equals("productName"))
            {
                dummyStructPar = null;
                // A null value becomes the empty string and a non-String value is rejected; the
                // empty string skips the length check below, so an empty value is accepted even
                // when the minimum length is above zero.
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productName", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productName", moName, PRODUCT_NAME_MAX_LENGTH, PRODUCT_NAME_MIN_LENGTH);
                // Child names are attribute, underscore, element name, for example attribute opd
                // gives opd_productName; toStruct depends on this single-character separator when
                // it strips the prefix.
                structPar.add(new StringParameter(
                        new StringBuffer().append(attribute).append("_").append("productName").toString(),
                        stringValue, PRODUCT_NAME_MAX_LENGTH));
            }

            else if (attName.equals("productNumber"))
            {
                dummyStructPar = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productNumber", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productNumber", moName, PRODUCT_NUMBER_MAX_LENGTH, PRODUCT_NUMBER_MIN_LENGTH);
                structPar.add(new StringParameter(
                        new StringBuffer().append(attribute).append("_").append("productNumber").toString(),
                        stringValue, PRODUCT_NUMBER_MAX_LENGTH));
            }

            else if (attName.equals("productRevision"))
            {
                dummyStructPar = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productRevision", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productRevision", moName, PRODUCT_REVISION_MAX_LENGTH, PRODUCT_REVISION_MIN_LENGTH);
                structPar.add(new StringParameter(
                        new StringBuffer().append(attribute).append("_").append("productRevision").toString(),
                        stringValue, PRODUCT_REVISION_MAX_LENGTH));
            }

            else if (attName.equals("serialNumber"))
            {
                dummyStructPar = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("serialNumber", moName);
                }

                // serialNumber gets no length check, and its parameter is created without a
                // maximum length, unlike the other four elements.
                structPar.add(new StringParameter(
                        new StringBuffer().append(attribute).append("_").append("serialNumber").toString(),
                        stringValue));
            }

            else if (attName.equals("productionDate"))
            {
                dummyStructPar = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productionDate", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productionDate", moName, PRODUCTION_DATE_MAX_LENGTH, PRODUCTION_DATE_MIN_LENGTH);
                structPar.add(new StringParameter(
                        new StringBuffer().append(attribute).append("_").append("productionDate").toString(),
                        stringValue, PRODUCTION_DATE_MAX_LENGTH));
            }

            else
            {
                // Reached for any name in ELEMENT_NAMES outside the five handled above, so a new
                // element name needs its own branch here and in toStructAttribute.
                throw new NoSuchAttributeException(attName, "OperProductData");
            }
        }
        return structPar;
    }

    /**
     * Rejects arrays longer than maxCount with ConfigurationMismatchException before building
     * anything; a length equal to maxCount is allowed.
     */
    public static ArrayParameter toArrayParameter(Struct[] structArray, String moName, String attribute,
            int maxCount) throws MoAccessException
    {
        if (structArray.length > maxCount)
        {
            throw new ConfigurationMismatchException(attribute, moName);
        }
        ArrayParameter arrayPar = new ArrayParameter(attribute);
        for (int i = 0; i < structArray.length; i++)
        {
            // Each child struct is named attribute plus Element, so for attribute opd each child
            // is opdElement with fields such as opdElement_productName; null entries get the
            // default struct.
            arrayPar.add(toStructParameter(structArray[i], moName, new StringBuffer().append(attribute)
                    .append("Element").toString()));
        }

        return arrayPar;
    }

    /**
     * Applies the same checks as toStructParameter, but builds a StructAttribute named
     * OperProductData whose children are StringAttributes with bare element names that all share
     * the readOnly flag.
     */
    public static StructAttribute toStructAttribute(Struct origStruct, boolean readOnly, String moName)
            throws MoAccessException
    {
        StructAttribute visibilityBasedAttribute = new StructAttribute("OperProductData", readOnly);
        if (origStruct == null)
            origStruct = getDefaultStruct();
        // Errors raised here name the attribute OperProductData rather than a caller-supplied
        // name.
        validateStruct(origStruct, moName, "OperProductData");

        Object obj = null;
        Object value = null;
        String stringValue = null;
        String attName = null;
        StringAttribute stringAtt = null;
        final String[] DummyEles = new String[0];
        final String[] eleNames = ELEMENT_NAMES;

        List<String> dummyEles = Arrays.asList(DummyEles);
        for (int i = 0; i < eleNames.length; ++i)
        {
            attName = eleNames[i];
            try
            {
                obj = origStruct.getValue(attName);
            }
            catch (NoSuchFieldException nsae)
            {

                // As in toStructParameter, the exemption list is empty, so a missing field is
                // rethrown.
                if (nsae != null && !(dummyEles.contains(attName)))
                {
                    throw nsae;
                }

                obj = null;

            }
            if (attName.equals("productName"))
            {
                stringAtt = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productName", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productName", moName, PRODUCT_NAME_MAX_LENGTH, PRODUCT_NAME_MIN_LENGTH);
                stringAtt = new StringAttribute("productName", readOnly, stringValue);

                visibilityBasedAttribute.addElement(stringAtt);
            }

            else if (attName.equals("productNumber"))
            {
                stringAtt = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productNumber", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productNumber", moName, PRODUCT_NUMBER_MAX_LENGTH, PRODUCT_NUMBER_MIN_LENGTH);
                stringAtt = new StringAttribute("productNumber", readOnly, stringValue);

                visibilityBasedAttribute.addElement(stringAtt);
            }

            else if (attName.equals("productRevision"))
            {
                stringAtt = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productRevision", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productRevision", moName, PRODUCT_REVISION_MAX_LENGTH, PRODUCT_REVISION_MIN_LENGTH);
                stringAtt = new StringAttribute("productRevision", readOnly, stringValue);

                visibilityBasedAttribute.addElement(stringAtt);
            }

            else if (attName.equals("serialNumber"))
            {
                stringAtt = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("serialNumber", moName);
                }

                // As in toStructParameter, serialNumber is stored without a length check.
                stringAtt = new StringAttribute("serialNumber", readOnly, stringValue);

                visibilityBasedAttribute.addElement(stringAtt);
            }

            else if (attName.equals("productionDate"))
            {
                stringAtt = null;
                if (obj == null)
                {
                    stringValue = "";
                }
                else if (obj instanceof String)
                {
                    stringValue = (String) obj;
                }
                else
                {
                    throw new WrongAttributeTypeException("productionDate", moName);
                }

                if (!stringValue.equals(""))
                    MoAttributeValidator.checkStringWithLength(stringValue, "productionDate", moName, PRODUCTION_DATE_MAX_LENGTH, PRODUCTION_DATE_MIN_LENGTH);
                stringAtt = new StringAttribute("productionDate", readOnly, stringValue);

                visibilityBasedAttribute.addElement(stringAtt);
            }

            else
            {
                throw new NoSuchAttributeException(attName, "OperProductData");
            }
        }
        return visibilityBasedAttribute;
    }

}
