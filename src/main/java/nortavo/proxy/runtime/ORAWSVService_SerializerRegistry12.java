package nortavo.proxy.runtime;

import javax.xml.namespace.QName;
import javax.xml.rpc.encoding.Deserializer;
import javax.xml.rpc.encoding.Serializer;
import javax.xml.rpc.encoding.TypeMapping;
import javax.xml.rpc.encoding.TypeMappingRegistry;

import oracle.j2ee.ws.common.encoding.SerializerConstants;
import oracle.j2ee.ws.common.encoding.SerializerRegistryBase;
import oracle.j2ee.ws.common.encoding.SingletonDeserializerFactory;
import oracle.j2ee.ws.common.encoding.SingletonSerializerFactory;
import oracle.j2ee.ws.common.encoding.literal.LiteralSimpleTypeSerializer;
import oracle.j2ee.ws.common.encoding.simpletype.XSDBooleanEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.XSDPositiveIntegerEncoder;
import oracle.j2ee.ws.common.encoding.simpletype.XSDStringEncoder;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

/**
 * Registers the XML Schema simple types that Query_LiteralSerializer looks up, in the literal ("")
 * mapping of the registry that ORAWSVService_SerializerRegistry filled.
 */
public class ORAWSVService_SerializerRegistry12 extends SerializerRegistryBase implements SerializerConstants {
	
	public ORAWSVService_SerializerRegistry12() {
		super();
	}
	
	public TypeMappingRegistry getRegistry(TypeMappingRegistry tmr) {
		TypeMapping mapping = tmr.getTypeMapping("");
		Serializer ser = null;
		QName xmlTypeQName = SchemaConstants.QNAME_TYPE_POSITIVE_INTEGER;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDPositiveIntegerEncoder.getInstance());
		registerSerializer(mapping, java.math.BigInteger.class, xmlTypeQName, ser); 
		xmlTypeQName = SchemaConstants.QNAME_TYPE_BOOLEAN;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDBooleanEncoder.getInstance());
		registerSerializer(mapping, java.lang.Boolean.class, xmlTypeQName, ser); 
		xmlTypeQName = SchemaConstants.QNAME_TYPE_STRING;
		ser = new LiteralSimpleTypeSerializer(xmlTypeQName, XSDStringEncoder.getInstance());
		registerSerializer(mapping, java.lang.String.class, xmlTypeQName, ser); 
		return tmr;
	}
	
	private static void registerSerializer(TypeMapping tm, Class javaType,
	QName xmlType, Serializer ser) {
		tm.register(javaType, xmlType, new SingletonSerializerFactory(ser), new SingletonDeserializerFactory((Deserializer) ser));
	}
	
}
