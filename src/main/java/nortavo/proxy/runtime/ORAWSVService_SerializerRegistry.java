/*
 * Builds the type mapping registry that the service constructor passes to BasicService.
 * getRegistry() starts from the standard registry and adds serializers for the ORAWSV element and
 * type names. It then calls getRegistry(tmr), which adds the XSD positiveInteger, boolean and
 * string mappings to the same mapping and returns the same registry. Each registration uses a
 * single serializer instance as both serializer and deserializer, so every serializer class used
 * here must also implement Deserializer.
 */
package nortavo.proxy.runtime;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import oracle.j2ee.ws.client.BasicService;
import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.encoding.SerializerRegistryBase;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.encoding.literal.LiteralFragmentSerializer;
import oracle.j2ee.ws.common.encoding.literal.LiteralSimpleTypeSerializer;
import oracle.j2ee.ws.common.encoding.simpletype.XSDBooleanEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.XSDPositiveIntegerEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.XSDStringEncoder;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

public class ORAWSVService_SerializerRegistry extends SerializerRegistryBase implements SerializerConstants {
	
	public ORAWSVService_SerializerRegistry() {
		super();
	}
	
	public TypeMappingRegistry getRegistry() {
		TypeMappingRegistry tmr = BasicService.createStandardTypeMappingRegistry();
		// The mapping fetched here is the same one getRegistry(tmr) fetches again, so every
		// registration in both methods lands in one mapping.
		TypeMapping mapping = tmr.getTypeMapping("");
		Serializer ser = null;
		// For these fragment types the element name and the XML type name are the same QName.
		QName xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","queryOut");
		QName elemQName = new QName("http://xmlns.oracle.com/orawsv","queryOut");
		ser = new LiteralFragmentSerializer(xmlTypeQName, true, false, elemQName, "", false);
		// SOAPElement is registered three times (queryOut, bindXML, bindObject), each under a
		// different XML type QName, so only the XML type tells these mappings apart.
		registerSerializer(mapping, javax.xml.soap.SOAPElement.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","bindXML");
		elemQName = new QName("http://xmlns.oracle.com/orawsv","bindXML");
		ser = new LiteralFragmentSerializer(xmlTypeQName, true, false, elemQName, "", false);
		registerSerializer(mapping, javax.xml.soap.SOAPElement.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","bind");
		// Bind, Query_text and Query each use their own serializer class built from the type QName
		// alone, so elemQName is not used for them.
		ser = new nortavo.proxy.runtime.Bind_LiteralSerializer(xmlTypeQName, false);
		registerSerializer(mapping, nortavo.proxy.Bind.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","bindObject");
		elemQName = new QName("http://xmlns.oracle.com/orawsv","bindObject");
		ser = new LiteralFragmentSerializer(xmlTypeQName, true, false, elemQName, "", false);
		registerSerializer(mapping, javax.xml.soap.SOAPElement.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","query_text-type");
		// query_text-type is handled by a simple-type serializer that uses the shared
		// Query_textType_Encoder instance, while the query_text element below has a separate
		// serializer class.
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, nortavo.proxy.runtime.Query_textType_Encoder.getInstance());
		registerSerializer(mapping, nortavo.proxy.Query_textType.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","query_text");
		ser = new nortavo.proxy.runtime.Query_text_LiteralSerializer(xmlTypeQName, false);
		registerSerializer(mapping, nortavo.proxy.Query_text.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","query");
		ser = new nortavo.proxy.runtime.Query_LiteralSerializer(xmlTypeQName, false);
		registerSerializer(mapping, nortavo.proxy.Query.class, xmlTypeQName, ser); 
		xmlTypeQName = new QName("http://xmlns.oracle.com/orawsv","null_handling");
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, nortavo.proxy.runtime.Null_handling_Encoder.getInstance());
		registerSerializer(mapping, nortavo.proxy.Null_handling.class, xmlTypeQName, ser); 
		// The registry filled above is passed on, so its XSD simple-type mappings are added after
		// the ORAWSV ones.
		return getRegistry(tmr);
	}
	
	/**
	 * Registers the XML Schema simple types that Query_LiteralSerializer looks up, in the literal
	 * ("") mapping of the registry that getRegistry() filled.
	 */
	public TypeMappingRegistry getRegistry(TypeMappingRegistry tmr) {
		TypeMapping mapping = tmr.getTypeMapping("");
		Serializer ser = null;
		// XSD positiveInteger maps to BigInteger, so values outside the long range still convert.
		QName xmlTypeQName = SchemaConstants.QNAME_TYPE_POSITIVE_INTEGER;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDPositiveIntegerEncoder.getInstance());
		registerSerializer(mapping, java.math.BigInteger.class, xmlTypeQName, ser); 
		xmlTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDBooleanEncoder.getInstance());
		registerSerializer(mapping, java.lang.Boolean.class, xmlTypeQName, ser); 
		xmlTypeQName = SchemaConstants.QNAME_TYPE_STRING;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDStringEncoder.getInstance());
		registerSerializer(mapping, java.lang.String.class, xmlTypeQName, ser); 
		// The same registry object that was passed in is returned, now with the extra mappings.
		return tmr;
	}
	
	private static void registerSerializer(TypeMapping tm, Class javaType,
	QName xmlType, Serializer ser) {
		// The cast needs the serializer to implement Deserializer as well. If it does not, a
		// ClassCastException is thrown while building the registry, not when a message is
		// processed.
		tm.register(javaType, xmlType, new SingletonSerializerFactory(ser), new SingletonDeserializerFactory((Deserializer) ser));
	}
	
}
