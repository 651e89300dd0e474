/*
 * Checks how the Query serializer from ORAWSVService_SerializerRegistry writes and reads the query
 * element in the orawsv namespace, without a server. The constructor looks up the serializer once
 * for each test instance. write turns a Query into a UTF-8 string through an XMLWriter, and read
 * parses such a string back and requires the reader to stop at the end of the query element. The
 * tests fix the order of child elements on output, show that input may list them in any order, and
 * set which exception each kind of malformed query gives.
 */
package nortavo.proxy.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPFactory;

import org.junit.jupiter.api.Test;

import nortavo.proxy.Bind;
import nortavo.proxy.Null_handling;
import nortavo.proxy.Query;
import nortavo.proxy.Query_text;
import nortavo.proxy.Query_textType;
import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLWriter;

class QueryWireFormatTest {
    private static final String NS = "http://xmlns.oracle.com/orawsv";
    private static final QName QUERY = new QName(NS, "query");

    private final CombinedSerializer serializer;

    QueryWireFormatTest() throws Exception {
        // The generated registry is wrapped in InternalTypeMappingRegistry, which is asked for the
        // serializer of the Query class under the element name query, with "" as the encoding
        // style. The cast gives access to the serialize and deserialize calls used below.
        InternalTypeMappingRegistry registry =
            new InternalTypeMappingRegistry(new ORAWSVService_SerializerRegistry().getRegistry());
        serializer = (CombinedSerializer) registry.getSerializer("", Query.class, QUERY);
    }

    private String write(Query query) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XMLWriter writer = new XMLWriter(out);
        serializer.serialize(query, QUERY, null, writer, new SOAPSerializationContext());
        // Closing the writer pushes any buffered output into the byte array before it becomes a
        // string.
        writer.close();
        return out.toString(StandardCharsets.UTF_8);
    }

    private Query read(String xml) throws Exception {
        XMLReader reader = new XMLReader(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        // This first step moves the reader onto the query start tag, which is where the
        // deserializer expects to begin.
        reader.nextElementContent();
        Query query = (Query) serializer.deserialize(QUERY, reader, new SOAPDeserializationContext());
        // The reader must end on the END of query, which shows that the deserializer consumed
        // exactly its own element and nothing more.
        assertEquals(XMLReader.END, reader.getState());
        return query;
    }

    private static List<String> childNames(String xml) {
        // Takes the local name after each ns-plus-digits prefix, skips the first one (query
        // itself) and keeps each name once, which gives the order in which child names first
        // appear. Closing tags begin with </ and never match. Elements under other prefixes, such
        // as p:point, are not counted.
        Matcher tag = Pattern.compile("<ns\\d+:(\\w+)").matcher(xml);
        return tag.results().map(match -> match.group(1)).skip(1).distinct().collect(Collectors.toList());
    }

    @Test
    void everyFieldIsWrittenInOrderAndReadsBack() throws Exception {
        SOAPFactory factory = SOAPFactory.newInstance();
        Query query = new Query();
        Query_text text = new Query_text();
        // Every optional field is set, so the output must contain all twelve children. The SQL
        // text contains <, so it must be escaped on output and restored on reading.
        text.setType(Query_textType.SQL);
        text.set_value("select * from t where a < :x");
        query.setQuery_text(text);
        Bind bind = new Bind();
        bind.setName("x");
        bind.set_value("42");
        query.setBind(bind);
        // bindObject carries its own namespace, an unqualified attribute and a child element; the
        // read-back checks that all three survive as XML and not as flattened text.
        SOAPElement object = factory.createElement(new QName("urn:obj", "point", "p"));
        object.addAttribute(new QName("kind"), "2d");
        object.addChildElement("x").addTextNode("1");
        query.setBindObject(object);
        // bindXML is an empty element with no namespace.
        query.setBindXML(factory.createElement("doc"));
        query.setNull_handling(Null_handling.NULL_ATTR);
        query.setMax_rows(BigInteger.valueOf(10));
        query.setSkip_rows(BigInteger.valueOf(5));
        query.setPretty_print(Boolean.TRUE);
        query.setIndentation_width(BigInteger.valueOf(2));
        query.setRowset_tag("ROWS");
        query.setRow_tag("R");
        query.setItem_tags_for_coll(Boolean.FALSE);

        String xml = write(query);
        // The expected list fixes the schema order. A serializer that writes children in another
        // order fails here even if reading them back would succeed.
        assertEquals(List.of("query_text", "bind", "bindObject", "bindXML", "null_handling", "max_rows", "skip_rows",
            "pretty_print", "indentation_width", "rowset_tag", "row_tag", "item_tags_for_coll"), childNames(xml));

        Query back = read(xml);
        assertEquals(Query_textType.SQL, back.getQuery_text().getType());
        assertEquals("select * from t where a < :x", back.getQuery_text().get_value());
        assertEquals("x", back.getBind().getName());
        assertEquals("42", back.getBind().get_value());
        // The prefix p is not compared here, because QName equality looks only at the namespace
        // URI and the local part.
        assertEquals(new QName("urn:obj", "point"), back.getBindObject().getElementQName());
        assertEquals("2d", back.getBindObject().getAttributeValue(new QName("kind")));
        assertEquals("1", ((SOAPElement) back.getBindObject().getChildElements().next()).getValue());
        assertEquals(new QName("doc"), back.getBindXML().getElementQName());
        assertEquals(Null_handling.NULL_ATTR, back.getNull_handling());
        assertEquals(BigInteger.valueOf(10), back.getMax_rows());
        assertEquals(BigInteger.valueOf(5), back.getSkip_rows());
        assertEquals(Boolean.TRUE, back.getPretty_print());
        assertEquals(BigInteger.valueOf(2), back.getIndentation_width());
        assertEquals("ROWS", back.getRowset_tag());
        assertEquals("R", back.getRow_tag());
        assertEquals(Boolean.FALSE, back.getItem_tags_for_coll());
    }

    @Test
    void childrenInAnotherOrderReadBack() throws Exception {
        // The children are out of schema order, with whitespace between two of them and the
        // optional ones missing. The reader must still match each child by name and read
        // type='XQUERY' from the attribute.
        Query query = read("<q:query xmlns:q='" + NS + "'><q:row_tag>R</q:row_tag> <q:max_rows>3</q:max_rows>"
            + "<q:query_text type='XQUERY'>/a</q:query_text><q:null_handling>EMPTY_TAG</q:null_handling></q:query>");
        assertEquals("R", query.getRow_tag());
        assertEquals(BigInteger.valueOf(3), query.getMax_rows());
        assertEquals(Query_textType.XQUERY, query.getQuery_text().getType());
        assertEquals("/a", query.getQuery_text().get_value());
        assertEquals(Null_handling.EMPTY_TAG, query.getNull_handling());
    }

    @Test
    void malformedQueriesFailNamingTheFault() {
        String open = "<q:query xmlns:q='" + NS + "'>";
        // query_text is required. A query with only max_rows must fail with this exact message,
        // which joins the key literal.expectedElementName and the missing name.
        Exception missing = assertThrows(DeserializationException.class,
            () -> read(open + "<q:max_rows>3</q:max_rows></q:query>"));
        assertEquals("literal.expectedElementName: query_text", missing.getMessage());
        // query_text takes simple content only, so a child element inside it must fail with the
        // literal.simpleContentExpected key.
        Exception nested = assertThrows(DeserializationException.class,
            () -> read(open + "<q:query_text type='SQL'><q:x/></q:query_text></q:query>"));
        assertTrue(nested.getMessage().startsWith("literal.simpleContentExpected"));
        // An unknown type attribute surfaces as IllegalArgumentException, the same exception
        // Query_textType's lookups give for unknown text, and not as DeserializationException.
        assertThrows(IllegalArgumentException.class,
            () -> read(open + "<q:query_text type='SPARQL'>x</q:query_text></q:query>"));
    }
}
