// Stand-in for protobuf-lite's Internal.EnumLiteMap (renamed copy).
package adsupport;

public interface EnumResolver {
    Object getEnumValue(int number);
}
