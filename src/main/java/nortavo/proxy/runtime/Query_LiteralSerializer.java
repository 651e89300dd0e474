/*
 * Maps a Query object to and from its literal SOAP XML form, with one child element per property
 * in a single namespace. initialize must run before any other call, because it fills the member
 * serializer fields from the type mapping registry. Several elements share one serializer:
 * max_rows, skip_rows and indentation_width all use the positiveInteger one. doDeserialize accepts
 * children in any order, requires only query_text, and rejects any matched element whose value
 * comes back null. doSerialize writes query_text unconditionally and each other property only when
 * it is non-null, in a fixed order. bindObject and bindXML are handled with the context's XML
 * fragment wrapper name set to their own QName and cleared afterwards.
 */
package nortavo.proxy.runtime;

import java.math.BigInteger;
import java.util.HashSet;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;

import oracle.j2ee.ws.common.encoding.CombinedSerializer;
import oracle.j2ee.ws.common.encoding.DeserializationException;
import oracle.j2ee.ws.common.encoding.Initializable;
import oracle.j2ee.ws.common.encoding.InternalTypeMappingRegistry;
import oracle.j2ee.ws.common.encoding.SOAPDeserializationContext;
import oracle.j2ee.ws.common.encoding.SOAPSerializationContext;
import oracle.j2ee.ws.common.encoding.literal.LiteralObjectSerializerBase;
import oracle.j2ee.ws.common.soap.SOAPVersion;
import oracle.j2ee.ws.common.streaming.XMLReader;
import oracle.j2ee.ws.common.streaming.XMLReaderUtil;
import oracle.j2ee.ws.common.streaming.XMLWriter;
import oracle.j2ee.ws.common.wsdl.document.schema.SchemaConstants;

import nortavo.proxy.Bind;
import nortavo.proxy.Null_handling;
import nortavo.proxy.Query;
import nortavo.proxy.Query_text;

/**
 * Implements Initializable so that initialize receives the registry; every CombinedSerializer
 * field below stays null until that call.
 */
public class Query_LiteralSerializer
  extends LiteralObjectSerializerBase
  implements Initializable
{
  /**
   * Each element has an element QName, used to match and write the child, and a type QName, used
   * only to look up its serializer; here both hold the same namespace and local part.
   */
  private static final QName ns1_query_text_QNAME = new QName("http://xmlns.oracle.com/orawsv", "query_text");
  private static final QName ns1_query_text_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv", "query_text");
  /**
   * Filled by initialize and reused for every Query read or written through this instance.
   */
  private CombinedSerializer ns1_query_text_query_text__TYPE_QNAME_Serializer;
  private static final QName ns1_bind_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bind");
  private static final QName ns1_bind_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bind");
  private CombinedSerializer ns1_bind_bind__TYPE_QNAME_Serializer;
  private static final QName ns1_bindObject_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bindObject");
  private static final QName ns1_bindObject_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bindObject");
  private CombinedSerializer ns1_bindObject__TYPE_QNAME_Serializer;
  private static final QName ns1_bindXML_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bindXML");
  private static final QName ns1_bindXML_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv", "bindXML");
  private CombinedSerializer ns1_bindXML__TYPE_QNAME_Serializer;
  private static final QName ns1_null_handling_QNAME = new QName("http://xmlns.oracle.com/orawsv", "null_handling");
  private static final QName ns1_null_handling_TYPE_QNAME = new QName("http://xmlns.oracle.com/orawsv", "null_handling");
  private CombinedSerializer ns1_null_handling_null_handling__TYPE_QNAME_Serializer;
  private static final QName ns1_max_rows_QNAME = new QName("http://xmlns.oracle.com/orawsv", "max_rows");
  /**
   * The schema's positiveInteger type, shared by max_rows, skip_rows and indentation_width, none
   * of which has a type QName of its own.
   */
  private static final QName POSITIVE_INTEGER_TYPE_QNAME = SchemaConstants.QNAME_TYPE_POSITIVE_INTEGER;
  private CombinedSerializer positiveInteger_TYPE_QNAME_Serializer;
  private static final QName ns1_skip_rows_QNAME = new QName("http://xmlns.oracle.com/orawsv", "skip_rows");
  private static final QName ns1_pretty_print_QNAME = new QName("http://xmlns.oracle.com/orawsv", "pretty_print");
  private static final QName BOOLEAN_TYPE_QNAME = SchemaConstants.QNAME_TYPE_BOOLEAN;
  private CombinedSerializer boolean_TYPE_QNAME_Serializer;
  private static final QName ns1_indentation_width_QNAME = new QName("http://xmlns.oracle.com/orawsv", "indentation_width");
  private static final QName ns1_rowset_tag_QNAME = new QName("http://xmlns.oracle.com/orawsv", "rowset_tag");
  private static final QName STRING_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
  private CombinedSerializer string_TYPE_QNAME_Serializer;
  private static final QName ns1_row_tag_QNAME = new QName("http://xmlns.oracle.com/orawsv", "row_tag");
  private static final QName ns1_item_tags_for_coll_QNAME = new QName("http://xmlns.oracle.com/orawsv", "item_tags_for_coll");
  
  /**
   * Same as the two-argument form with encodeType false.
   */
  public Query_LiteralSerializer(QName type)
  {
    this(type, false);
  }
  
  public Query_LiteralSerializer(QName type, boolean encodeType)
  {
    super(type, true, encodeType);
    // Fixes this serializer to SOAP 1.1 whatever the caller's setup.
    setSOAPVersion(SOAPVersion.SOAP_11);
  }
  
  public void initialize(InternalTypeMappingRegistry registry)
    throws Exception
  {
    // Each lookup is keyed by an empty string, the Java class and the schema type QName; a
    // registry entry that is not a CombinedSerializer fails here with a ClassCastException.
    this.ns1_query_text_query_text__TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", Query_text.class, ns1_query_text_TYPE_QNAME));
    this.ns1_bind_bind__TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", Bind.class, ns1_bind_TYPE_QNAME));
    this.ns1_bindObject__TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", SOAPElement.class, ns1_bindObject_TYPE_QNAME));
    this.ns1_bindXML__TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", SOAPElement.class, ns1_bindXML_TYPE_QNAME));
    this.ns1_null_handling_null_handling__TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", Null_handling.class, ns1_null_handling_TYPE_QNAME));
    // A single BigInteger serializer is fetched once and then serves three different elements,
    // which are told apart only by the element QName passed to it.
    this.positiveInteger_TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", BigInteger.class, POSITIVE_INTEGER_TYPE_QNAME));
    this.boolean_TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", Boolean.class, BOOLEAN_TYPE_QNAME));
    this.string_TYPE_QNAME_Serializer = ((CombinedSerializer)registry.getSerializer("", String.class, STRING_TYPE_QNAME));
  }
  
  public Object doDeserialize(XMLReader reader, SOAPDeserializationContext context)
    throws Exception
  {
    Query instance = new Query();
    Object member = null;
    // Steps from the Query start tag to its first child, so the first pass sees a child name.
    reader.nextElementContent();
    // Holds the names still missing. Only query_text is ever added, so the remove calls for the
    // other names leave the set unchanged.
    HashSet requiredElements = new HashSet();
    requiredElements.add("query_text");
    // Twelve passes, one per possible child. The name is read once per pass and a match moves the
    // reader on, so the later checks in the same pass compare the old name and fail. Each pass
    // therefore reads at most one child. Example: with children max_rows then query_text, pass 0
    // reads max_rows, pass 1 reads query_text, and passes 2 to 11 match nothing. A repeated child
    // is read again in a later pass and overwrites the earlier value.
    for (int memberIndex = 0; memberIndex < 12; memberIndex++)
    {
      QName elementName = reader.getName();
      if (matchQName(elementName, ns1_query_text_QNAME))
      {
        this.ns1_query_text_query_text__TYPE_QNAME_Serializer.setNullable(false);
        member = this.ns1_query_text_query_text__TYPE_QNAME_Serializer.deserialize(ns1_query_text_QNAME, reader, context);
        // The name is removed before the null check, but a null value throws at once, so an
        // accepted query_text always means a non-null value.
        requiredElements.remove("query_text");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setQuery_text((Query_text)member);
        // Resets the wrapper name after every member so a value set for bindObject or bindXML
        // cannot carry over to the next child.
        context.setXmlFragmentWrapperName(null);
        // Moves to the next sibling, whose name the next pass reads.
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_bind_QNAME))
      {
        this.ns1_bind_bind__TYPE_QNAME_Serializer.setNullable(false);
        member = this.ns1_bind_bind__TYPE_QNAME_Serializer.deserialize(ns1_bind_QNAME, reader, context);
        requiredElements.remove("bind");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setBind((Bind)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_bindObject_QNAME))
      {
        // The wrapper name is set before the SOAPElement serializer runs so that it reads under
        // bindObject, and it is cleared again once the member is stored.
        context.setXmlFragmentWrapperName(ns1_bindObject_QNAME);
        this.ns1_bindObject__TYPE_QNAME_Serializer.setNullable(false);
        member = this.ns1_bindObject__TYPE_QNAME_Serializer.deserialize(ns1_bindObject_QNAME, reader, context);
        requiredElements.remove("bindObject");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setBindObject((SOAPElement)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_bindXML_QNAME))
      {
        // Same pattern as bindObject, with bindXML as the wrapper name.
        context.setXmlFragmentWrapperName(ns1_bindXML_QNAME);
        this.ns1_bindXML__TYPE_QNAME_Serializer.setNullable(false);
        member = this.ns1_bindXML__TYPE_QNAME_Serializer.deserialize(ns1_bindXML_QNAME, reader, context);
        requiredElements.remove("bindXML");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setBindXML((SOAPElement)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_null_handling_QNAME))
      {
        this.ns1_null_handling_null_handling__TYPE_QNAME_Serializer.setNullable(false);
        member = this.ns1_null_handling_null_handling__TYPE_QNAME_Serializer.deserialize(ns1_null_handling_QNAME, reader, context);
        requiredElements.remove("null_handling");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setNull_handling((Null_handling)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_max_rows_QNAME))
      {
        // The shared positiveInteger serializer is called with the max_rows element name;
        // skip_rows and indentation_width below reuse it with their own names.
        this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
        member = this.positiveInteger_TYPE_QNAME_Serializer.deserialize(ns1_max_rows_QNAME, reader, context);
        requiredElements.remove("max_rows");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setMax_rows((BigInteger)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_skip_rows_QNAME))
      {
        this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
        member = this.positiveInteger_TYPE_QNAME_Serializer.deserialize(ns1_skip_rows_QNAME, reader, context);
        requiredElements.remove("skip_rows");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setSkip_rows((BigInteger)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_pretty_print_QNAME))
      {
        // The Boolean serializer is shared by pretty_print and item_tags_for_coll.
        this.boolean_TYPE_QNAME_Serializer.setNullable(false);
        member = this.boolean_TYPE_QNAME_Serializer.deserialize(ns1_pretty_print_QNAME, reader, context);
        requiredElements.remove("pretty_print");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setPretty_print((Boolean)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_indentation_width_QNAME))
      {
        this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
        member = this.positiveInteger_TYPE_QNAME_Serializer.deserialize(ns1_indentation_width_QNAME, reader, context);
        requiredElements.remove("indentation_width");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setIndentation_width((BigInteger)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_rowset_tag_QNAME))
      {
        // The String serializer is shared by rowset_tag and row_tag.
        this.string_TYPE_QNAME_Serializer.setNullable(false);
        member = this.string_TYPE_QNAME_Serializer.deserialize(ns1_rowset_tag_QNAME, reader, context);
        requiredElements.remove("rowset_tag");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setRowset_tag((String)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_row_tag_QNAME))
      {
        this.string_TYPE_QNAME_Serializer.setNullable(false);
        member = this.string_TYPE_QNAME_Serializer.deserialize(ns1_row_tag_QNAME, reader, context);
        requiredElements.remove("row_tag");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setRow_tag((String)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
      if (matchQName(elementName, ns1_item_tags_for_coll_QNAME))
      {
        this.boolean_TYPE_QNAME_Serializer.setNullable(false);
        member = this.boolean_TYPE_QNAME_Serializer.deserialize(ns1_item_tags_for_coll_QNAME, reader, context);
        requiredElements.remove("item_tags_for_coll");
        if (member == null) {
          throw new DeserializationException("literal.unexpectedNull", 1);
        }
        instance.setItem_tags_for_coll((Boolean)member);
        context.setXmlFragmentWrapperName(null);
        reader.nextElementContent();
      }
    }
    // Only query_text can still be in the set, so this error always names it when the element was
    // absent or never reached in the twelve passes.
    if (!requiredElements.isEmpty()) {
      throw new DeserializationException("literal.expectedElementName", requiredElements.iterator().next().toString(), 1);
    }
    // Unless the reader is already at END, the rest of the Query element is skipped. This
    // covers children left unread by the 12 passes, so the state check below can pass.
    if (reader.getState() != XMLReader.END) {
      reader.skipElement();
    }
    // Fails unless the reader now sits on the Query end tag.
    XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
    return instance;
  }
  
  /**
   * Query carries no XML attributes, so nothing is written here.
   */
  public void doSerializeAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
  }
  
  public void doSerializeAnyAttributes(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
  }
  
  /**
   * The order of the writes below fixes the order of child elements on the wire, with query_text
   * always first.
   */
  public void doSerialize(Object obj, XMLWriter writer, SOAPSerializationContext context)
    throws Exception
  {
    Query instance = (Query)obj;
    this.ns1_query_text_query_text__TYPE_QNAME_Serializer.setNullable(false);
    // Written with no null check, unlike every other property.
    this.ns1_query_text_query_text__TYPE_QNAME_Serializer.serialize(instance.getQuery_text(), ns1_query_text_QNAME, null, writer, context);
    if (instance.getBind() != null)
    {
      this.ns1_bind_bind__TYPE_QNAME_Serializer.setNullable(false);
      this.ns1_bind_bind__TYPE_QNAME_Serializer.serialize(instance.getBind(), ns1_bind_QNAME, null, writer, context);
    }
    // The wrapper name is set whether or not bindObject is present, then cleared right after, so
    // it never stays set for later members.
    context.setXmlFragmentWrapperName(ns1_bindObject_QNAME);
    if (instance.getBindObject() != null)
    {
      this.ns1_bindObject__TYPE_QNAME_Serializer.setNullable(false);
      this.ns1_bindObject__TYPE_QNAME_Serializer.serialize(instance.getBindObject(), ns1_bindObject_QNAME, null, writer, context);
    }
    context.setXmlFragmentWrapperName(null);
    // bindXML follows the same set, write if non-null, clear pattern.
    context.setXmlFragmentWrapperName(ns1_bindXML_QNAME);
    if (instance.getBindXML() != null)
    {
      this.ns1_bindXML__TYPE_QNAME_Serializer.setNullable(false);
      this.ns1_bindXML__TYPE_QNAME_Serializer.serialize(instance.getBindXML(), ns1_bindXML_QNAME, null, writer, context);
    }
    context.setXmlFragmentWrapperName(null);
    if (instance.getNull_handling() != null)
    {
      this.ns1_null_handling_null_handling__TYPE_QNAME_Serializer.setNullable(false);
      this.ns1_null_handling_null_handling__TYPE_QNAME_Serializer.serialize(instance.getNull_handling(), ns1_null_handling_QNAME, null, writer, context);
    }
    // The three BigInteger properties share one serializer and are told apart only by the element
    // QName passed to it.
    if (instance.getMax_rows() != null)
    {
      this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
      this.positiveInteger_TYPE_QNAME_Serializer.serialize(instance.getMax_rows(), ns1_max_rows_QNAME, null, writer, context);
    }
    if (instance.getSkip_rows() != null)
    {
      this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
      this.positiveInteger_TYPE_QNAME_Serializer.serialize(instance.getSkip_rows(), ns1_skip_rows_QNAME, null, writer, context);
    }
    if (instance.getPretty_print() != null)
    {
      this.boolean_TYPE_QNAME_Serializer.setNullable(false);
      this.boolean_TYPE_QNAME_Serializer.serialize(instance.getPretty_print(), ns1_pretty_print_QNAME, null, writer, context);
    }
    if (instance.getIndentation_width() != null)
    {
      this.positiveInteger_TYPE_QNAME_Serializer.setNullable(false);
      this.positiveInteger_TYPE_QNAME_Serializer.serialize(instance.getIndentation_width(), ns1_indentation_width_QNAME, null, writer, context);
    }
    if (instance.getRowset_tag() != null)
    {
      this.string_TYPE_QNAME_Serializer.setNullable(false);
      this.string_TYPE_QNAME_Serializer.serialize(instance.getRowset_tag(), ns1_rowset_tag_QNAME, null, writer, context);
    }
    if (instance.getRow_tag() != null)
    {
      this.string_TYPE_QNAME_Serializer.setNullable(false);
      this.string_TYPE_QNAME_Serializer.serialize(instance.getRow_tag(), ns1_row_tag_QNAME, null, writer, context);
    }
    // Last child written; a null item_tags_for_coll is omitted like the other optional members.
    if (instance.getItem_tags_for_coll() != null)
    {
      this.boolean_TYPE_QNAME_Serializer.setNullable(false);
      this.boolean_TYPE_QNAME_Serializer.serialize(instance.getItem_tags_for_coll(), ns1_item_tags_for_coll_QNAME, null, writer, context);
    }
  }
}
