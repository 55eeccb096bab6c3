// Stand-in for the Baidu Location SDK (com.baidu.location.Address): the address parts of a located position.
package com.baidu.location;

/**
 * Holds only seven address parts; the SDK's Address also has fields such as streetNumber and
 * adcode, which this stub lacks.
 */
public final class Address {
    public final String address;
    public final String country;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;

    private Address(Builder b) {
        address = b.address;
        country = b.country;
        province = b.province;
        city = b.city;
        cityCode = b.cityCode;
        district = b.district;
        street = b.street;
    }

    public static class Builder {
        private String address, country, province, city, cityCode, district, street;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
